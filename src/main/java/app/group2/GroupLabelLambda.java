/*
 * Seven shared label and icon slots selected by kind. On invoke, each kind either emits its fixed
 * content or calls R, depending on the low two bits of the changed argument and on composer.A().
 * The text kinds pass literal strings to d7_2.b. The icon kinds pass a ContactUtilsKt arrow or an
 * androidx Material Icons.Filled icon to f2.b. These instances are wrapped by GroupLambdas and
 * ContactLambdas.
 */
package app.group2;

import app.contacts.ContactUtilsKt;
import app.ui.theme.ThemeColors;

import g3.s_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;

import zi.y_2;

public final class GroupLabelLambda implements oj.e_2 {
    /**
     * Kinds 0 to 6 are shared as fields. Only kind 6 has no case of its own and reaches the
     * default branch, as would any kind above 6.
     */
    public static final GroupLabelLambda newGroupTitle = new GroupLabelLambda(0);
    public static final GroupLabelLambda groupTitleIcon = new GroupLabelLambda(1);
    public static final GroupLabelLambda groupNameLabel = new GroupLabelLambda(2);
    public static final GroupLabelLambda groupNameIcon = new GroupLabelLambda(3);
    public static final GroupLabelLambda groupInfoTitle = new GroupLabelLambda(4);
    public static final GroupLabelLambda groupInfoIcon = new GroupLabelLambda(5);
    public static final GroupLabelLambda removeLabel = new GroupLabelLambda(6);
    /**
     * Constant for the instance's lifetime; invoke switches on it each call.
     */
    public final int kind;

    public GroupLabelLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                l2.r_2 composer = (l2.r_2) composerObj;
                // Content is emitted unless the low two bits equal 2 and A() is true. Changed 2
                // with A() true gives R, changed 3 gives 3 & 3 = 3 and emits, and changed 2 with
                // A() false also emits. The later cases repeat this test.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer.A()) {
                    // The text "Nouveau Groupe" is passed in ThemeColors.white, with 390 and
                    // 131066 as the trailing ints.
                    d7_2.b("Nouveau Groupe", null, ThemeColors.white, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066);
                } else {
                    composer.R();
                }
                return y_2.a;
            case 1:
                l2.r_2 composer2 = (l2.r_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer2.A()) {
                    // Kinds 1 and 5 both pass ContactUtilsKt.arrowBackIcon() in white with 3120
                    // and 4, so they emit the same thing.
                    f2.b(ContactUtilsKt.arrowBackIcon(), null, null, ThemeColors.white, composer2, 3120, 4);
                } else {
                    composer2.R();
                }
                return y_2.a;
            case 2:
                l2.r_2 composer3 = (l2.r_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer3.A()) {
                    // Unlike kinds 0 and 4, kind 2 passes 0L in the colour position and uses 6 and
                    // 131070 as its trailing ints.
                    d7_2.b("Nom du groupe", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                } else {
                    composer3.R();
                }
                return y_2.a;
            case 3:
                l2.r_2 composer4 = (l2.r_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer4.A()) {
                    // The Edit icon is tinted with ThemeColors.accent instead of white.
                    f2.b(androidx.compose.material.icons.filled.EditKt.getEdit(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, ThemeColors.accent, composer4, 3120, 4);
                } else {
                    composer4.R();
                }
                return y_2.a;
            case 4:
                l2.r_2 composer5 = (l2.r_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer5.A()) {
                    // The same argument pattern as kind 0, with the text "Infos du groupe".
                    d7_2.b("Infos du groupe", null, ThemeColors.white, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 390, 0, 131066);
                } else {
                    composer5.R();
                }
                return y_2.a;
            case 5:
                l2.r_2 composer6 = (l2.r_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer6.A()) {
                    f2.b(ContactUtilsKt.arrowBackIcon(), null, null, ThemeColors.white, composer6, 3120, 4);
                } else {
                    composer6.R();
                }
                return y_2.a;
            default:
                l2.r_2 composer7 = (l2.r_2) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer7.A()) {
                    // Only this case passes a non-null second argument, "Retirer". Its colour
                    // comes from s_2.b(0.7f, ThemeColors.info).
                    f2.b(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Retirer", null, s_2.b(0.7f, ThemeColors.info), composer7, 3120, 4);
                } else {
                    composer7.R();
                }
                return y_2.a;
        }
    }
}
