/*
 * Callback that passes a stored contact to a stored Function1. The kind set at construction
 * chooses the argument: kinds 0 and 1 pass the contact's id, and any other kind passes the whole
 * ContactUI.
 */
package app.group2;

import com.cyvofen.govchat.core.model.ContactUI;

import zi.y_2;

public final class ContactCallback implements oj.a_2 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final ContactUI contact;

    public ContactCallback(kotlin.jvm.functions.Function1 callback, ContactUI contact, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.contact = contact;
    }

    @Override
    public final Object invoke() {
        ContactUI contactUI;
        // Cases 0 and 1 take the same steps. Each call returns y_2.a whatever the callback
        // returns.
        switch (this.kind) {
            case 0:
                contactUI = this.contact;
                this.callback.invoke(contactUI.getId());
                return y_2.a;
            case 1:
                kotlin.jvm.functions.Function1 function = this.callback;
                contactUI = this.contact;
                function.invoke(contactUI.getId());
                return y_2.a;
            default:
                this.callback.invoke(this.contact);
                return y_2.a;
        }
    }
}
