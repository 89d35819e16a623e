/*
 * Draws a card-framed form section as a two-argument function of a composer and an Integer of
 * change flags. When the low two bits of those flags equal 2 and composer.A() returns true, only
 * composer.R() is called and nothing is built. Otherwise it builds a modifier padded by 16, card
 * colors from a fixed constant, and 16-unit spacing, then passes them to o4_2.c with a
 * PasswordSetupContent built from every field of this object. The MutableState fields are handed
 * to that content by reference, so its edits reach whoever owns these states.
 */
package app.auth;

import app.ui.compose.o4_2;
import androidx.compose.material3.CardColors;
import g3.a0_2;
import h1.d0_2;
import h1.q1_2;
import h1.c_2;
import l2.Composer;
import l2.MutableState;
import oj.Function0;
import oj.Function1;
import oj.Function2;
import p1.d_2;
import p1.e_2;
import t2.j_2;
import z2.Modifier;

public final class AuthFormContent implements Function2 {
    public final int kind;
    public final boolean visible;
    public final Function0 onConfirm;
    public final MutableState emailState;
    public final MutableState passwordState;
    public final MutableState confirmState;
    public final MutableState nameState;
    public final MutableState phoneState;
    public final boolean isEnabled;
    public final Function1 onAccept;
    public final boolean isBusy;

    /**
     * Stores all eleven arguments unchanged; they are forwarded in the same order to
     * PasswordSetupContent, so adding a field means updating both constructors.
     */
    public AuthFormContent(int kind, boolean visible, Function0 onConfirm, MutableState emailState, MutableState passwordState, MutableState confirmState, MutableState nameState, MutableState phoneState, boolean isEnabled, Function1 onAccept, boolean isBusy) {
        this.kind = kind;
        this.visible = visible;
        this.onConfirm = onConfirm;
        this.emailState = emailState;
        this.passwordState = passwordState;
        this.confirmState = confirmState;
        this.nameState = nameState;
        this.phoneState = phoneState;
        this.isEnabled = isEnabled;
        this.onAccept = onAccept;
        this.isBusy = isBusy;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l2.r_2 composer = l2.r_2.wrap((androidx.compose.runtime.Composer) o);
        // Example: flags 6 give 6 & 3 = 2, so with composer.A() true the body is skipped; flags 7
        // give 3 and always reach the else branch.
        if ((((Number) o1).intValue() & 3) == 2 && composer.A()) {
            composer.R();
        } else {
            d0_2 chain = q1_2.a;
            float padding = 16;
            Modifier paddedModifier = c_2.s(chain, padding);
            CardColors colors = o4_2.k(a0_2.d(4279903026L), composer, 6);
            d_2 spacing = e_2.a(padding);
            // A new PasswordSetupContent is allocated on every call that reaches this branch,
            // wrapped by j_2.c with a fixed integer key.
            o4_2.c(paddedModifier, spacing, colors, null, j_2.c(-945351439, new PasswordSetupContent(kind, visible, onConfirm, emailState, passwordState, confirmState, nameState, phoneState, isEnabled, onAccept, isBusy), composer), composer, 196614, 24);
        }
        return zi.Unit.a;
    }
}
