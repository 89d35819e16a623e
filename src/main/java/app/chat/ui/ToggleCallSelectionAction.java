/*
 * Replaces the shared selectedCallIds set for one call's id. If the set already contains the id,
 * aj.l0_2.R builds the new value; otherwise aj.l0_2.U does. The result is then written back with
 * setValue.
 */
package app.chat.ui;

import com.cyvofen.govchat.core.model.ChatListItem;

import java.util.Set;

public final class ToggleCallSelectionAction implements oj.a_2 {
    public final ChatListItem.CallItem callItem;
    public final l2.a1_2 selectedCallIds;

    public ToggleCallSelectionAction(ChatListItem.CallItem callItem, l2.a1_2 selectedCallIds) {
        this.callItem = callItem;
        this.selectedCallIds = selectedCallIds;
    }

    @Override
    public final Object invoke() {
        long id = this.callItem.getCall().getId();
        l2.a1_2 mutableState = this.selectedCallIds;
        mutableState.setValue(((Set) mutableState.getValue()).contains(Long.valueOf(id)) ? aj.l0_2.R((Set) mutableState.getValue(), Long.valueOf(id)) : aj.l0_2.U((Set) mutableState.getValue(), Long.valueOf(id)));
        return zi.y_2.a;
    }
}
