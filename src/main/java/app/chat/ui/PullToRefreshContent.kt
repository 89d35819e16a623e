/*
 * Supplies the scrolling message list inside the pull-to-refresh container. The object is built
 * with the chat state and callbacks, then invoked with the container's BoxScope to emit a reversed
 * LazyColumn whose items come from ChatListContent.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyvofen.govchat.core.model.ChatListItem
import com.cyvofen.govchat.core.model.ChatUiState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds values the chat body passes through unchanged, though several are renamed on the way down:
 * showHeader becomes selectionMode, showFooter becomes isGroupChat, isSelecting becomes
 * showScrollButton, and onRefresh becomes onLoadMore.
 */
class PullToRefreshContent(
    private val context: Context,
    private val uiState: ChatUiState,
    private val listState: LazyListState,
    private val messages: List<ChatListItem>,
    private val scope: CoroutineScope,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val thirdState: MutableState<*>,
    private val onRefresh: () -> Unit,
    private val onItemClick: (ChatListItem) -> Unit,
    private val onItemLongClick: (ChatListItem) -> Unit,
    private val onSelectionChange: (ChatListItem) -> Unit,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val isSelecting: Boolean,
) {
    /**
     * Type erasure means the three casts to MutableState<Boolean> are not checked here; a
     * non-Boolean value would fail only when ChatListContent reads it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(pullToRefreshBoxScope: BoxScope) {
        // With reverseLayout, index 0 is laid out at the bottom and scrolling starts there, so a
        // first visible index of 0 with offset 0 is the bottom edge of the chat.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
            reverseLayout = true,
            verticalArrangement = Arrangement.Top,
        ) {
            // Receives the same listState and scope that drive this LazyColumn, so item code reads
            // and scrolls the list being shown.
            // ChatListContent is a LazyListScope function: built with this content's state, then
            // applied to the LazyColumn's scope.
            @Suppress("UNCHECKED_CAST")
            ChatListContent(
                context = context,
                uiState = uiState,
                listState = listState,
                chatItems = messages,
                coroutineScope = scope,
                menuVisible = firstState as MutableState<Boolean>,
                dialogVisible = secondState as MutableState<Boolean>,
                detailsVisible = thirdState as MutableState<Boolean>,
                onLoadMore = onRefresh,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
                onItemAction = onSelectionChange,
                selectionMode = showHeader,
                isGroupChat = showFooter,
                showScrollButton = isSelecting,
            )(this)
        }
    }
}
