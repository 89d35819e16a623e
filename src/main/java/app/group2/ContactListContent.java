/*
 * Forwards the contact list, selectable flag, title, click callback and content slot to
 * ContactUtilsKt.createGroupContent when invoked as a two-argument callback.
 */
package app.group2;

import app.contacts.ContactUtilsKt;

import l2.s_2;

import zi.y_2;

import java.util.List;

public final class ContactListContent implements oj.e_2 {
    public final List contacts;
    public final oj.e_2 content;
    public final boolean selectable;
    public final String title;
    public final oj.a_2 onClick;
    public final int flags;

    /**
     * The arguments are kept unchanged so that every invoke passes the same values.
     */
    public ContactListContent(List contacts, boolean selectable, String title, oj.a_2 onClick, oj.e_2 content, int flags) {
        this.contacts = contacts;
        this.selectable = selectable;
        this.title = title;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        l2.r_2 composer = (l2.r_2) composerObj;
        ((Integer) changedObj).intValue();
        // Bit 0 is always added to the stored flags before s_2.z, so flags 0 and flags 1 give the
        // same argument.
        int changed = s_2.z(this.flags | 1);
        // content is cast to Function2 here, so a content object that is not a Function2 fails
        // with ClassCastException on invoke.
        ContactUtilsKt.createGroupContent(this.contacts, this.selectable, this.title, this.onClick, (kotlin.jvm.functions.Function2) this.content, composer, changed);
        return y_2.a;
    }
}
