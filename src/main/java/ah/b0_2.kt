package ah

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * LaunchedEffect blocks over the chat list's bottom state, chosen by [kind]. Kind 2 (showChatContent,
 * keyed on whether the list is at its bottom) clears the count of new messages that arrived while
 * the user was scrolled away, once the list is back at the bottom. Any other kind throws.
 * [completion] is the unused continuation slot of the original suspend lambda.
 */
class b0_2(
    private val isAtBottom: State<Boolean>,
    private val newMessageCount: MutableIntState,
    private val completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> if (isAtBottom.value) newMessageCount.intValue = 0
            else -> throw IllegalArgumentException("ah.b0_2: no effect for kind $kind")
        }
    }
}
