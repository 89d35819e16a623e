/*
 * When invoked, reads the message id of the held message item, passes that string to the
 * one-argument callback and returns zi.y_2.a.
 */
package app.chat.ui;

import com.cyvofen.govchat.core.model.ChatListItem;

public final class MessageIdClickAction implements oj.a_2 {
    public final oj.c_2 callback;
    public final ChatListItem.MessageItem messageItem;

    public MessageIdClickAction(oj.c_2 callback, ChatListItem.MessageItem messageItem) {
        this.callback = callback;
        this.messageItem = messageItem;
    }

    @Override
    public final Object invoke() {
        // The id is read on each call rather than captured in the constructor.
        String messageId = messageItem.getMessage().getMessageId();
        callback.invoke(messageId);
        return zi.y_2.a;
    }
}
