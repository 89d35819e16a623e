/*
 * Renders the delete-style button for one contact row. It caches an ActionTask click handler built
 * from onAction and the contact, then draws the button through o4_2.b with warning colors and the
 * deleteButton content.
 */
package app.chat.screens;

import com.cyvofen.govchat.core.model.ContactUI;

import app.call.ActionTask;
import app.ui.theme.ThemeColors;

import h1.h1_2;

import app.ui.compose.d0_2;
import app.ui.compose.o4_2;

import l2.a1_2;
import l2.m;
import l2.r_2;

import oj.Function0;
import oj.Function2;

import kotlin.Unit;

public final class ContactItemLambda implements Function2 {

    public final Function2 onAction;
    public final ContactUI contact;
    public final a1_2 selectedContact;
    public final a1_2 sheetVisible;

    public ContactItemLambda(
            Function2 onAction,
            ContactUI contact,
            a1_2 selectedContact,
            a1_2 sheetVisible
    ) {
        this.onAction = onAction;
        this.contact = contact;
        this.selectedContact = selectedContact;
        this.sheetVisible = sheetVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        r_2 composer = (r_2) composerArg;
        int flags = ((Number) flagsArg).intValue();

        if ((flags & 3) == 2 && composer.A()) {
            com.cyvofen.govchat.R();
        } else {
            composer.X(1864230812);

            Function2 onAction = this.onAction;
            boolean changed = composer.f(
                    onAction
            );
            ContactUI contact = this.contact;

            // The two f results are OR-ed, so a new onAction or a new contact alone forces a new
            // task. selectedContact and sheetVisible are not checked, so the cached task keeps the
            // ones it first captured until one of the other two changes.
            changed = changed | composer.f(
                    contact
            );
            Object remembered = composer.L();

            // Rebuild the click action only when its inputs changed.
            if (changed || remembered == m.a) {
                remembered = new ActionTask(
                        onAction, contact,
                        this.selectedContact, this.sheetVisible, 5
                );
                composer.i0(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.p(false);

            h1_2 contentPadding = d0_2.a;
            // The colors come from d0_2.a, with ThemeColors.warning as the only non-zero color.
            // ChatComposables.deleteButton supplies the button's content.
            o4_2.b(
                    onClick, null, false, null,
                    d0_2.a(
                            ThemeColors.warning,
                            0L, 0L, 0L, composer, 14
                    ), null, null, null,
                    ChatComposables.deleteButton, composer, 805306368, 494
            );
        }
        return Unit.INSTANCE;
    }
}
