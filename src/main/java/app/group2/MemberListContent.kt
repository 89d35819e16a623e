/*
 * Fills a LazyListScope with one entry per element of the list captured at construction. Both
 * kinds add the same number of items with no keys and differ only in selectors: ListGetAction
 * receives 4 or 5 for the content type, and ContactListItem receives 0 or 1 together with
 * itemState.
 */
package app.group2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.chat.ListGetAction

class MemberListContent(
    private val items: List<*>,
    private val itemState: MutableState<*>,
    val kind: Int
) : (LazyListScope) -> Unit {

    override fun invoke(lazy: LazyListScope) {
        // The size is read each time the scope is filled, so it always matches the captured list
        // at that moment.
        val size = items.size
        when (kind) {
            // With null keys, rows are identified by position, so inserting or removing an element
            // moves the remembered state of later rows onto different entries.
            0 -> lazy.items(
                size,
                null,
                contentType = ListGetAction(4, items),
                itemContent = t2.e_2(true, 802480018, ContactListItem(items, l2.a1_2.of(itemState as MutableState<Any?>), 0)) as @Composable LazyItemScope.(Int) -> Unit
            )
            else -> lazy.items(
                size,
                null,
                contentType = ListGetAction(5, items),
                itemContent = t2.e_2(true, 802480018, ContactListItem(items, l2.a1_2.of(itemState as MutableState<Any?>), 1)) as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
}
