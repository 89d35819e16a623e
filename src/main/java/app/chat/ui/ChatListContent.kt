/*
 * Builds the rows of a chat's lazy list. When invoked on a LazyListScope, it first adds a
 * placeholder item if the list is empty and loading has finished, then adds one item per
 * ChatListItem. The key, the content type and the row content each read the same list, so index i
 * always refers to the same entry in all three. Each row's content is a ChatListItemContent that
 * receives the screen's callbacks, scroll state, coroutine scope and visibility flags.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.chat.ChatLambdaHolderD
import app.chat.ListGetAction
import app.dispatch.ChatItemBuilder
import app.work.ChatItemFactory
import com.cyvofen.govchat.core.model.ChatListItem
import com.cyvofen.govchat.core.model.ChatUiState
import kotlinx.coroutines.CoroutineScope

/**
 * Passed as the content lambda of a lazy list. The menu, dialog and details flags are passed as
 * MutableState holders rather than plain Booleans, so the rows get the live state objects.
 * onLoadMore is wrapped in a no-argument object whose invoke runs it.
 */
class ChatListContent(
    private val context: Context,
    private val uiState: ChatUiState,
    private val listState: LazyListState,
    private val chatItems: List<ChatListItem>,
    private val coroutineScope: CoroutineScope,
    private val menuVisible: MutableState<Boolean>,
    private val dialogVisible: MutableState<Boolean>,
    private val detailsVisible: MutableState<Boolean>,
    private val onLoadMore: () -> Unit,
    private val onItemClick: (ChatListItem) -> Unit,
    private val onItemLongClick: (ChatListItem) -> Unit,
    private val onItemAction: (ChatListItem) -> Unit,
    private val selectionMode: Boolean,
    private val isGroupChat: Boolean,
    private val showScrollButton: Boolean
) : Function1<LazyListScope, Unit> {
    /**
     * The placeholder goes in before the items, so it becomes the first entry. An empty list adds
     * zero rows, and if it is still loading, nothing is shown at all.
     */
    override operator fun invoke(scope: LazyListScope) {
        // This one local reference is passed to the count, the key, the content type and the row
        // content, so all of them index the same list.
        val items = chatItems
        // A chat with nothing in it, once loaded, says so (ChatLambdaHolderD's EmptyChatPlaceholder).
        if (items.isEmpty() && !uiState.isLoading) scope.item(null, null, ChatLambdaHolderD.placeholderLambda as @Composable LazyItemScope.() -> Unit)
        // One lazy item per chat entry, with its key, content type and content
        scope.items(
            items.size,
            ChatItemBuilder(3, ChatItemFactory(26), items),
            ListGetAction(2, items),
            t2.e_2(
                true,
                802480018,
                ChatListItemContent(
                    items, asMinified(onItemClick), selectionMode, isGroupChat, asMinified(onItemLongClick), asMinified(onItemAction),
                    coroutineScope, items, uiState, showScrollButton, object : oj.a_2 { override fun invoke(): Any? = onLoadMore() }, listState, context,
                    l2.a1_2.of(menuVisible), l2.a1_2.of(dialogVisible), l2.a1_2.of(detailsVisible)
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }

    /** ChatListItemContent (Java) takes its item callbacks as oj.c_2. */
    private fun asMinified(action: (ChatListItem) -> Unit): oj.c_2 = object : oj.c_2 {
        // Unchecked: the swipe action (MessageItemLambda) hands on the row's ChatMessageUI, not the item.
        @Suppress("UNCHECKED_CAST")
        override fun invoke(item: Any?): Any? = (action as (Any?) -> Unit)(item)
    }
}
