/*
 * When invoked, passes the held item's whole ChatMessageUI message to the one-argument callback,
 * not just its id, and returns zi.y_2.a.
 */
package app.chat.ui;

import com.cyvofen.govchat.core.model.ChatListItem;
import com.cyvofen.govchat.core.model.ChatMessageUI;

public final class MessageItemClickAction implements oj.a_2 {
    public final oj.c_2 callback;
    public final ChatListItem.MessageItem messageItem;

    public MessageItemClickAction(oj.c_2 callback, ChatListItem.MessageItem messageItem) {
        this.callback = callback;
        this.messageItem = messageItem;
    }

    @Override
    public final Object invoke() {
        // Fetched at call time, so the callback receives whatever getMessage() returns at that
        // moment.
        ChatMessageUI message = messageItem.getMessage();
        callback.invoke(message);
        return zi.y_2.a;
    }
}
