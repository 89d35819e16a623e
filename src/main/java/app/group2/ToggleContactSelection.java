/*
 * Zero-argument callback that flips one contact's id in a shared set state. If the id is present,
 * the current set goes to l0_2.R; if not, it goes to l0_2.U. The returned set replaces the state
 * value. ContactListItem builds one instance per contact.
 */
package app.group2;

import aj.l0_2;

import com.cyvofen.govchat.core.model.ContactUI;

import l2.a1_2;

import zi.y_2;

import java.util.Set;

public final class ToggleContactSelection implements oj.a_2 {
    public final int kind;
    public final ContactUI contact;
    public final a1_2 selectedIds;

    public ToggleContactSelection(ContactUI contact, a1_2 selectedIds, int kind) {
        this.kind = kind;
        this.contact = contact;
        this.selectedIds = selectedIds;
    }

    @Override
    public final Object invoke() {
        ContactUI contactUI;
        a1_2 mutableState;
        a1_2 mutableState2;
        // Kind 0, kind 1 and every other kind take the same steps, so the kind has no effect on
        // the result.
        switch (this.kind) {
            case 0:
            default:
                mutableState = this.selectedIds;
                Set set = (Set) mutableState.getValue();
                contactUI = this.contact;
                // The state is read again for each l0_2 call, and setValue stores the new set
                // rather than changing the old one. Observers of selectedIds therefore see a new
                // value on every click.
                mutableState.setValue(set.contains(contactUI.getId()) ? l0_2.R((Set) mutableState.getValue(), contactUI.getId()) : l0_2.U((Set) mutableState.getValue(), contactUI.getId()));
                return y_2.a;
            case 1:
                mutableState2 = this.selectedIds;
                Set set2 = (Set) mutableState2.getValue();
                contactUI = this.contact;
                // Same flip as the default branch, for the kind-1 instances created by
                // ContactListItem.
                mutableState2.setValue(set2.contains(contactUI.getId()) ? l0_2.R((Set) mutableState2.getValue(), contactUI.getId()) : l0_2.U((Set) mutableState2.getValue(), contactUI.getId()));
                return y_2.a;
        }
    }
}
