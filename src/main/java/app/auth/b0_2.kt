package app.auth

import com.cyvofen.govchat.data.remote.model.InviteInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend block chosen by kind (the continuation slot is always null and is not kept). Kind 12 is
 * the add-contact screen's callback run on the main thread by CoroutineBlock kind 17: it hands the
 * resolved invite's creator id to onAdded, which opens chat/{creatorId}. No other kind is built.
 */
class b0_2(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            12 -> (first as (String) -> Any?).invoke((second as InviteInfo).creatorId)
            else -> throw IllegalArgumentException("b0_2 kind $kind is not written")
        }
    }
}
