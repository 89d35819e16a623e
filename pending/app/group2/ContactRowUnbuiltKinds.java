// Kind split from src/main/java/app/group2/ContactRow.java: the default (any kind but 0). No code constructs it
// (the restart block of ChatUiKt.contactItem, a composable that exists nowhere and whose content the code does not
// show); kept here as it stood, not built.
package app.group2;

import app.chat.ui2.ChatUiKt;

import com.cyvofen.govchat.core.model.ContactUI;

import l2.s_2;

// The `switch (kind)` arm as it stood in ContactRow.invoke():
final class ContactRowUnbuiltKinds {
    int kind;
    ContactUI contact;
    boolean selected;
    oj.a_2 onClick;

    void invoke(l2.r_2 composer) {
        int changed;
        switch (kind) {
            default:
                changed = s_2.z(1);
                ChatUiKt.contactItem(this.contact, this.selected, this.onClick, composer, changed);
                break;
        }
    }
}
