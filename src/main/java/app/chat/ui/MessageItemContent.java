package app.chat.ui;

import android.content.Context;

import com.cyvofen.govchat.core.model.ChatListItem;
import com.cyvofen.govchat.core.model.ChatMessageUI;
import com.cyvofen.govchat.core.model.ChatUiState;

import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * The content of a message row's swipe-to-reply box (ChatListItemContent): draws MessageRow with
 * the row's actions. A long press selects the message and, in selection mode, a tap toggles it
 * (selectedIds); a file tap hands the message id to onFileClick; the retry hands the message to
 * onRetry; the reply preview's tap scrolls to the answered message (ScrollToMessageEffect, with
 * uiState, canLoadMore, onLoadMore, listState, context, items and highlightedId). The field order
 * is ChatListItemContent's.
 */
public final class MessageItemContent implements oj.f_2 {
    public final ChatListItem.MessageItem item;
    public final boolean showSender;
    public final boolean selectionMode;
    public final oj.c_2 onFileClick;
    public final oj.c_2 onRetry;
    public final CoroutineScope scope;
    public final List items;
    public final ChatUiState uiState;
    public final boolean canLoadMore;
    public final oj.a_2 onLoadMore;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final Context context;
    public final l2.a1_2 highlightedId;
    public final l2.a1_2 selectedIds;

    public MessageItemContent(ChatListItem.MessageItem item, boolean showSender, boolean selectionMode, oj.c_2 onFileClick,
            oj.c_2 onRetry, CoroutineScope scope, List items, ChatUiState uiState, boolean canLoadMore, oj.a_2 onLoadMore,
            androidx.compose.foundation.lazy.LazyListState listState, Context context, l2.a1_2 highlightedId, l2.a1_2 selectedIds) {
        this.item = item;
        this.showSender = showSender;
        this.selectionMode = selectionMode;
        this.onFileClick = onFileClick;
        this.onRetry = onRetry;
        this.scope = scope;
        this.items = items;
        this.uiState = uiState;
        this.canLoadMore = canLoadMore;
        this.onLoadMore = onLoadMore;
        this.listState = listState;
        this.context = context;
        this.highlightedId = highlightedId;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke(Object rowScope, Object obj, Object obj2) {
        l2.r_2 composer = (l2.r_2) obj;
        ChatMessageUI message = this.item.getMessage();
        String messageId = message.getMessageId();
        boolean selected = ((Set) this.selectedIds.getValue()).contains(messageId);
        boolean highlighted = messageId.equals(this.highlightedId.getValue());
        kotlin.jvm.functions.Function1 onReplyClick = MessageRowKt.scrollToReply(this.scope, this.uiState, this.canLoadMore,
                this.onLoadMore, this.listState, this.context, this.items, this.highlightedId, composer, 0);
        MessageRowKt.MessageRow(message, this.showSender, this.selectionMode, selected, highlighted,
                new SelectMessageAction(this.item, this.selectedIds), new ToggleMessageSelectionAction(this.item, this.selectedIds),
                new MessageIdClickAction(this.onFileClick, this.item), new MessageItemClickAction(this.onRetry, this.item),
                onReplyClick, composer, 0);
        return zi.y_2.a;
    }
}
