/*
 * Supplies thirteen stateless label and icon contents for the auth screens as shared instances of
 * one class: each static field holds an AuthLabelLambda with a distinct index, and invoke switches
 * on that index to pick what to emit. Text cases hand a fixed French string to d7_2.b, and icon
 * cases hand a vector, a description and a q1_2.h(..., 18) modifier to f2.b. Every case shares the
 * same guard on the changed bits and the composer, and returns the Unit value. Other classes, such
 * as AuthLabelComposables and AuthOutlineComposables, read these fields instead of constructing
 * new instances.
 */
package app.auth;

import app.ui.theme.ThemeColors;

import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;

public final class AuthLabelLambda implements oj.e_2 {
    /**
     * Index 0 and 1 feed AuthLabelComposables and index 2 feeds AuthOutlineComposables, so
     * changing an index here changes what those holders show.
     */
    public static final AuthLabelLambda pseudonymPlaceholder;
    public static final AuthLabelLambda passwordMaskPlaceholder;
    public static final AuthLabelLambda passwordLabel;
    public static final AuthLabelLambda pseudonymLabel;
    public static final AuthLabelLambda pseudonymExample;
    public static final AuthLabelLambda registerPasswordLabel;
    public static final AuthLabelLambda confirmPasswordLabel;
    public static final AuthLabelLambda minLengthHint;
    public static final AuthLabelLambda confirmText;
    public static final AuthLabelLambda infoIcon;
    public static final AuthLabelLambda closeIcon;
    public static final AuthLabelLambda closeIconSecondary;
    public static final AuthLabelLambda passwordText;
    /**
     * Selects the branch in invoke; the static instances use 0 to 12, and any other value passed
     * to the public constructor falls to the default branch, as 12 does.
     */
    public final int index;

    static {
        // Indexes must stay aligned with the case labels in invoke: the field name is only a
        // label, and the index alone picks the branch.
        pseudonymPlaceholder = new AuthLabelLambda(0);
        passwordMaskPlaceholder = new AuthLabelLambda(1);
        passwordLabel = new AuthLabelLambda(2);
        pseudonymLabel = new AuthLabelLambda(3);
        pseudonymExample = new AuthLabelLambda(4);
        registerPasswordLabel = new AuthLabelLambda(5);
        confirmPasswordLabel = new AuthLabelLambda(6);
        minLengthHint = new AuthLabelLambda(7);
        confirmText = new AuthLabelLambda(8);
        infoIcon = new AuthLabelLambda(9);
        closeIcon = new AuthLabelLambda(10);
        closeIconSecondary = new AuthLabelLambda(11);
        passwordText = new AuthLabelLambda(12);
    }

    public AuthLabelLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l2.r_2 composer;
        int changed;
        // In every branch changedArg must be a Number and composerArg an l2.r_2, or the casts
        // throw ClassCastException.
        switch (this.index) {
            case 0:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                // The body runs unless the low two bits of changed equal 2 and composer.A()
                // returns true; in that case composer.R() is called instead. For example, changed
                // 6 gives 6 & 3 = 2, so A() decides, while changed 3 gives 3, so the text is
                // always emitted.
                if ((changed & 3) != 2 || !composer.A()) {
                    // 390 and 131066 go unchanged to d7_2.b, together with the string and
                    // ThemeColors.contentColor passed with 0.5f through g3.s_2.b; cases 1 to 6 use
                    // the same shape with a different string.
                    d7_2.b("votre pseudonyme", null, g3.s_2.b(0.5f, ThemeColors.contentColor), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            case 1:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    // The string is twelve U+2022 bullet characters; the rest of the call matches
                    // case 0.
                    d7_2.b("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022", null, g3.s_2.b(0.5f, ThemeColors.contentColor), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            case 2:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    d7_2.b("Mot de passe", null, g3.s_2.b(0.5f, ThemeColors.contentColor), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            case 3:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    d7_2.b("Pseudonyme", null, g3.s_2.b(0.5f, ThemeColors.contentColor), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            case 4:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    // Only this text case passes 0.3f to g3.s_2.b with the content colour instead
                    // of 0.5f.
                    d7_2.b("ex: agent.dupont", null, g3.s_2.b(0.3f, ThemeColors.contentColor), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            case 5:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    // Case 5 emits the same string as case 2 with the same arguments; they are
                    // separate instances, so changing one leaves the other as it is.
                    d7_2.b("Mot de passe", null, g3.s_2.b(0.5f, ThemeColors.contentColor), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            case 6:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    d7_2.b("Confirmer le mot de passe", null, g3.s_2.b(0.5f, ThemeColors.contentColor), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            case 7:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    // Cases 7, 8 and the default pass 0L in the colour slot and v.e0_2.f(13) in
                    // the next slot, with 3078 and 131062 in place of 390 and 131066.
                    d7_2.b("Minimum 8 caract\u00e8res", null, 0L, v.e0_2.f(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            case 8:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    d7_2.b("Confirmer", null, 0L, v.e0_2.f(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            case 9:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    // Icon cases 9 to 11 pass f2.b a vector, a content description, q1_2.h applied
                    // to z2.o_2.a with 18, and ThemeColors.contentColor, with 3504 and 0 as the
                    // last arguments.
                    androidx.compose.ui.graphics.vector.ImageVector infoVector = f0.e_2.x();
                    long infoTint = ThemeColors.contentColor;

                    z2.o_2 infoModifier = z2.o_2.a;

                    f2.b(infoVector, "Plus d'informations", q1_2.h(infoModifier, 18), infoTint, composer, 3504, 0);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            case 10:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    // Cases 10 and 11 build identical calls, both with the a.a_2.z() vector and
                    // the description "Fermer".
                    androidx.compose.ui.graphics.vector.ImageVector closeVector = a.a_2.z();
                    long closeTint = ThemeColors.contentColor;

                    z2.o_2 closeModifier = z2.o_2.a;
                    f2.b(closeVector, "Fermer", q1_2.h(closeModifier, 18), closeTint, composer, 3504, 0);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            case 11:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    androidx.compose.ui.graphics.vector.ImageVector closeVector2 = a.a_2.z();
                    long closeTint2 = ThemeColors.contentColor;

                    z2.o_2 closeModifier2 = z2.o_2.a;
                    f2.b(closeVector2, "Fermer", q1_2.h(closeModifier2, 18), closeTint2, composer, 3504, 0);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            default:
                composer = (l2.r_2) composerArg;
                changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !composer.A()) {
                    // Reached by passwordText (index 12) and by any index outside 0 to 11.
                    d7_2.b("Mot de passe", null, 0L, v.e0_2.f(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131062);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
        }
    }
}
