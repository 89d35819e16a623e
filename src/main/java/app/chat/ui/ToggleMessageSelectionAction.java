/*
 * Toggles a message id in the selectedIds holder. When invoked, it checks whether the current Set
 * contains the id, then writes back aj.l0_2.R of the set and id if it does, or aj.l0_2.U if it
 * does not.
 */
package app.chat.ui;

import com.cyvofen.govchat.core.model.ChatListItem;

import java.util.Set;

import l2.a1_2;

public final class ToggleMessageSelectionAction implements oj.a_2 {
    public final ChatListItem.MessageItem messageItem;
    public final a1_2 selectedIds;

    public ToggleMessageSelectionAction(ChatListItem.MessageItem messageItem, a1_2 selectedIds) {
        this.messageItem = messageItem;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke() {
        String messageId = messageItem.getMessage().getMessageId();
        a1_2 selectedIds = this.selectedIds;
        // getValue() is called once for the contains test and again for the chosen operation. Both
        // calls see the same set only if nothing changes the holder in between.
        selectedIds.setValue(((Set) selectedIds.getValue()).contains(messageId)
                ? aj.l0_2.R((Set) selectedIds.getValue(), messageId)
                : aj.l0_2.U((Set) selectedIds.getValue(), messageId));
        return zi.y_2.a;
    }
}
