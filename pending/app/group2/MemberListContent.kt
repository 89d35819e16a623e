package app.group2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.chat.ListGetAction

class MemberListContent(
    private val items: List<*>,
    private val itemState: MutableState<*>,
    val kind: Int
) : (LazyListScope) -> Unit {

    override fun invoke(lazy: LazyListScope) {
        val size = items.size
        // The branches differ only in the content type tag and the row variant passed to
        // ContactListItem. Keys are null, so items are keyed by position.
        when (kind) {
            0 -> lazy.items(
                size,
                null,
                contentType = ListGetAction(4, items),
                itemContent = ContactListItem(items, itemState, 0)
            )
            else -> lazy.items(
                size,
                null,
                contentType = ListGetAction(5, items),
                itemContent = ContactListItem(items, itemState, 1)
            )
        }
    }
}
