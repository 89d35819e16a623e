/*
 * When invoked, applies aj.l0_2.U to the current Set in the selectedIds holder and the call's id,
 * then stores the result back through setValue.
 */
package app.chat.ui;

import com.cyvofen.govchat.core.model.ChatListItem;

import java.util.Set;

import l2.a1_2;

public final class SelectCallAction implements oj.a_2 {
    public final ChatListItem.CallItem callItem;
    public final a1_2 selectedIds;

    public SelectCallAction(ChatListItem.CallItem callItem, a1_2 selectedIds) {
        this.callItem = callItem;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke() {
        a1_2 selectedIds = this.selectedIds;
        // The current value is cast to Set unchecked, and U's result replaces it in the same
        // statement.
        selectedIds.setValue(aj.l0_2.U((Set) selectedIds.getValue(), callItem.getCall().getId()));
        return zi.y_2.a;
    }
}
