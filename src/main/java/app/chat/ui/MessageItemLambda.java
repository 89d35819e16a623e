package app.chat.ui;

import androidx.compose.material3.SwipeToDismissBoxValue;
import com.cyvofen.govchat.core.model.ChatListItem;

/**
 * The confirmValueChange of a message row's swipe state (ChatListItemContent): a start-to-end
 * swipe hands the row's message to onMessageAction (the chat's swipe-to-reply), and the row never
 * stays dismissed, so it springs back.
 */
public final class MessageItemLambda implements oj.c_2 {
    public final oj.c_2 onMessageAction;
    public final ChatListItem.MessageItem item;

    public MessageItemLambda(oj.c_2 onMessageAction, ChatListItem.MessageItem item) {
        this.onMessageAction = onMessageAction;
        this.item = item;
    }

    @Override
    public Object invoke(Object value) {
        if (value == SwipeToDismissBoxValue.StartToEnd) {
            this.onMessageAction.invoke(this.item.getMessage());
        }
        return Boolean.FALSE;
    }
}
