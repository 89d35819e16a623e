package app.chat2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Being a function of LazyListScope, an instance can be passed directly as LazyColumn content.
 */
class LazyColumnContent(
    private val messages: List<Any?>,
    private val onItemClick: (Any?) -> Any?,
    private val variant: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            // Keys must be unique in a lazy list, and messages may repeat, so with variant 0 rows
            // are keyed by position.
            0 -> scope.items(messages) { msg ->
                Text(
                    text = msg.toString(),
                    modifier = Modifier.fillMaxWidth().clickable { onItemClick(msg) }
                )
            }
            // Any other variant draws call rows (CandidateListItemContent's call kind).
            else -> scope.items(messages.size, itemContent = t2.e_2(true, 802480018,
                CandidateListItemContent(messages, onItemClick, 1)) as @Composable LazyItemScope.(Int) -> Unit)
        }
    }
}
