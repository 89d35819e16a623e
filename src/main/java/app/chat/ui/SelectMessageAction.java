/*
 * Works like SelectCallAction, but the key is the message id of the held message item. Invoking
 * writes aj.l0_2.U of the current Set and that id back into selectedIds.
 */
package app.chat.ui;

import com.cyvofen.govchat.core.model.ChatListItem;

import java.util.Set;

import l2.a1_2;

public final class SelectMessageAction implements oj.a_2 {
    public final ChatListItem.MessageItem messageItem;
    public final a1_2 selectedIds;

    public SelectMessageAction(ChatListItem.MessageItem messageItem, a1_2 selectedIds) {
        this.messageItem = messageItem;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke() {
        a1_2 selectedIds = this.selectedIds;
        // Unlike ToggleMessageSelectionAction, this never checks whether the id is already
        // present, so it always takes the U path.
        selectedIds.setValue(aj.l0_2.U((Set) selectedIds.getValue(), messageItem.getMessage().getMessageId()));
        return zi.y_2.a;
    }
}
