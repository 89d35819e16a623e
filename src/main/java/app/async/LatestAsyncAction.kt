/*
 * Runs a suspend block so only the latest call survives. Each invoke cancels the Deferred held in
 * the shared ref and stores a new one in its place.
 */
package app.async

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class LatestAsyncAction(
    private val deferredRef: Ref.ObjectRef<Deferred<*>>,
    private val coroutineScope: CoroutineScope,
    private val requestId: Long,
    private val block: suspend (Any?) -> Unit
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        val previousDeferred = deferredRef.element as Deferred<Any?>?
        previousDeferred?.cancel()

        deferredRef.element = coroutineScope.async {
            // Waits requestId milliseconds before running block, so another invoke within that
            // window cancels this run before block starts.
            delay(requestId)
            block(arg)
        }
    }
}
