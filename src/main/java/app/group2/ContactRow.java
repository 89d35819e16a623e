/*
 * Two-argument callback that shows a single contact row. With kind 0 it passes the stored contact,
 * selected flag and click callback to ContactUtilsKt.selectableContactRow; any other kind throws.
 */
package app.group2;

import app.contacts.ContactUtilsKt;

import com.cyvofen.govchat.core.model.ContactUI;

import l2.s_2;

import zi.y_2;

public final class ContactRow implements oj.e_2 {
    public final int kind;
    public final ContactUI contact;
    public final boolean selected;
    public final oj.a_2 onClick;

    /**
     * The flags argument is not stored, so every call uses the fixed s_2.z(1) instead.
     */
    public ContactRow(ContactUI contact, boolean selected, oj.a_2 onClick, int flags, int kind) {
        this.kind = kind;
        this.contact = contact;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed;
        int kind = this.kind;
        l2.r_2 composer = (l2.r_2) composerObj;
        ((Integer) changedObj).intValue();
        // Only kind 0 produces a row. Any other kind throws IllegalStateException the first time
        // invoke runs, not at construction.
        switch (kind) {
            case 0:
                changed = s_2.z(1);
                ContactUtilsKt.selectableContactRow(this.contact, this.selected, this.onClick, composer, changed);
                break;
            // The other kind is in pending/app/group2/ContactRowUnbuiltKinds.java.
            default:
                throw new IllegalStateException("ContactRow kind " + kind + " is not built");
        }
        return y_2.a;
    }
}
