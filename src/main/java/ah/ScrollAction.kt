package ah

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * List scroll actions chosen by [kind]. Kind 8 (AuthContentLambda's round button) scrolls back to
 * the latest item, index 0 of the bottom-up list, when [list] has items, as the chat's
 * ScrollToBottomButton does. Any other kind throws.
 */
class ScrollAction(
    private val scope: CoroutineScope,
    private val list: List<*>,
    private val listState: LazyListState,
    private val kind: Int
) : oj.a_2 {
    override operator fun invoke(): Any? {
        when (kind) {
            8 -> if (list.isNotEmpty()) scope.launch { listState.animateScrollToItem(0) }
            else -> throw IllegalArgumentException("ah.ScrollAction: no action for kind $kind")
        }
        return Unit
    }
}
