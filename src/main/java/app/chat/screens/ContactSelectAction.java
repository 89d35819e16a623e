/*
 * Selects a contact for the sheet: invoke writes the contact into selectedContact, then sets
 * sheetVisible to true.
 */
package app.chat.screens;

import com.cyvofen.govchat.core.model.ContactUI;

import l2.a1_2;

import oj.Function0;

import kotlin.Unit;

public final class ContactSelectAction implements Function0 {

    public final ContactUI contact;
    public final a1_2 selectedContact;
    public final a1_2 sheetVisible;

    public ContactSelectAction(
            ContactUI contact,
            a1_2 selectedContact,
            a1_2 sheetVisible
    ) {
        this.contact = contact;
        this.selectedContact = selectedContact;
        this.sheetVisible = sheetVisible;
    }

    @Override
    public final Object invoke() {
        // The contact is stored before visibility flips, so anything reacting to sheetVisible
        // already finds the chosen contact.
        this.selectedContact.setValue(this.contact);
        this.sheetVisible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
