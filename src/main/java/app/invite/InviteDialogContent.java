/*
 * Supplies six composable content lambdas, told apart by the kind field. invoke switches on kind
 * and either calls composer.R() or passes fixed text or an icon with a theme color to d7_2.b or
 * f2.b. Kinds 0, 2 and 3 pass text to d7_2.b, and kinds 1, 4 and 5 pass icons to f2.b. The shared
 * constants are used by InviteButtonStyles and InviteTextStyles. The kind 4 branch builds its
 * vector icon on first use and keeps it in the static c0.c_2.c, which later calls read back.
 */
package app.invite;

import app.work.l0_2;

import app.ui.theme.ThemeColors;

import app.util.m1_2;

import g3.q0_2;
import g3.s_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l2.r_2;

import m3.h0_2;

/**
 * Composable content lambdas used by {@link InviteButtonStyles} and {@link InviteTextStyles}.
 */
public final class InviteDialogContent implements Function2 {

    public static final InviteDialogContent ADD_CONTACT = new InviteDialogContent(0);

    public static final InviteDialogContent INVITE_CODE = new InviteDialogContent(1);

    public static final InviteDialogContent PASTE_BUTTON = new InviteDialogContent(2);

    public static final InviteDialogContent SHARE_BUTTON = new InviteDialogContent(3);

    public static final InviteDialogContent CLOSE_BUTTON = new InviteDialogContent(4);

    public static final InviteDialogContent CONTENT_ROW = new InviteDialogContent(5);

    /**
     * Set once by the constructor. Any value other than 0 to 4 takes the default branch, as
     * CONTENT_ROW's 5 does.
     */
    public final int kind;

    public InviteDialogContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        switch (kind) {
            case 0: {
                r_2 composer = (r_2) receiver;
                // receiver must be an r_2 and arg a Number. When the low two bits of arg equal 2
                // and composer.A() returns true, only composer.R() is called. For example, arg 6
                // (binary 110) passes the bit test, but arg 7 (binary 111) fails it and always
                // reaches the else branch. Every other case repeats this test.
                if ((((Number) arg).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // ADD_CONTACT passes its label with ThemeColors.white and o4.k.e in the sixth
                    // slot; the trailing integers are fixed arguments of d7_2.b.
                    d7_2.b("Ajouter un contact", null, ThemeColors.white, 0L, null, o4.k.e, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034);
                }
                break;
            }
            case 1: {
                r_2 composer = (r_2) receiver;
                if ((((Number) arg).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // INVITE_CODE passes the icon from c0.c_2.r() with null in the second slot,
                    // where kinds 4 and 5 pass a text, and uses ThemeColors.white.
                    f2.b(c0.c_2.r(), null, null, ThemeColors.white, composer, 3120, 4);
                }
                break;
            }
            case 2: {
                r_2 composer = (r_2) receiver;
                if ((((Number) arg).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // PASTE_BUTTON shows the invite-code label, with ThemeColors.outline passed
                    // through s_2.b together with 0.5f.
                    d7_2.b("Code d'invitation", null, s_2.b(0.5f, ThemeColors.outline), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                }
                break;
            }
            case 3: {
                r_2 composer = (r_2) receiver;
                if ((((Number) arg).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // SHARE_BUTTON differs from kind 2 only in the placeholder text and the 0.3f
                    // given to s_2.b.
                    d7_2.b("Collez le code ici...", null, s_2.b(0.3f, ThemeColors.outline), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                }
                break;
            }
            case 4: {
                r_2 composer = (r_2) receiver;
                if ((((Number) arg).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Build the Filled.ContentPaste icon once and cache it.
                    androidx.compose.ui.graphics.vector.ImageVector icon = c0.c_2.c;
                    // The first kind 4 call finds the cache empty and builds the icon. Every later
                    // call reuses the stored ImageVector and skips the building below.
                    if (icon == null) {
                        // The builder is named Filled.ContentPaste and given 24.0f for each of its
                        // four sizes. The path calls after it fall into three groups, and each
                        // group ends with f().
                        m3.e_2 builder = new m3.e_2("Filled.ContentPaste", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = h0_2.a;
                        q0_2 sender = new q0_2(s_2.b);
                        m1_2 path = new m1_2(2);
                        path.p(19.0f, 2.0f);
                        path.m(-4.18f);
                        path.h(14.4f, 0.84f, 13.3f, 0.0f, 12.0f, 0.0f);
                        path.i(-1.3f, 0.0f, -2.4f, 0.84f, -2.82f, 2.0f);
                        path.n(5.0f, 2.0f);
                        path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.v(16.0f);
                        path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.m(14.0f);
                        path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.n(21.0f, 4.0f);
                        path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.f();
                        path.p(12.0f, 2.0f);
                        path.i(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        path.s(-0.45f, 1.0f, -1.0f, 1.0f);
                        path.s(-1.0f, -0.45f, -1.0f, -1.0f);
                        path.s(0.45f, -1.0f, 1.0f, -1.0f);
                        path.f();
                        path.p(19.0f, 20.0f);
                        path.n(5.0f, 20.0f);
                        path.n(5.0f, 4.0f);
                        path.m(2.0f);
                        path.v(3.0f);
                        path.m(10.0f);
                        path.n(17.0f, 4.0f);
                        path.m(2.0f);
                        path.v(16.0f);
                        path.f();
                        // The collected path data and the q0_2 made from s_2.b go into the
                        // builder. builder.b() then yields the ImageVector that is stored in
                        // c0.c_2.c.
                        m3.e_2.a(builder, path.a, sender);
                        icon = builder.b();
                        c0.c_2.c = icon;
                    }
                    // CLOSE_BUTTON, kind 4, passes this icon with the text Coller and
                    // ThemeColors.accent.
                    f2.b(icon, "Coller", null, ThemeColors.accent, composer, 3120, 4);
                }
                break;
            }
            default: {
                r_2 composer = (r_2) receiver;
                if ((((Number) arg).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // The default branch serves CONTENT_ROW and any other kind. It passes the icon
                    // from l0_2.Z() with the text Fermer and s_2.c as the color argument.
                    f2.b(l0_2.Z(), "Fermer", null, s_2.c, composer, 3120, 4);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
