/*
 * Draws one of two toolbar contents picked by mode, both driven by the single selectedCount int.
 * Mode 0 emits a row holding an icon tinted with the warning color and a title, built from
 * selectedCount, in weight o4.k.f. Any other mode emits only a placeholder text whose wording
 * depends on whether selectedCount is zero. Both emit nothing, calling composer.R() instead, when
 * flags & 3 equals 2 and composer.A() is true.
 */
package app.chat.ui;

import h1.l1_2;
import h1.n1_2;
import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;

import l2.o1_2;

public final class ToolbarTitleContent implements oj.e_2 {
    public final int mode;
    /**
     * Mode 0 puts it in the title. Other modes test it only for zero or non-zero.
     */
    public final int selectedCount;

    public ToolbarTitleContent(int selectedCount, int mode) {
        this.mode = mode;
        this.selectedCount = selectedCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object unit = zi.y_2.a;
        switch (this.mode) {
            case 0:
                l2.r_2 composer = (l2.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    z2.i centerVertically = z2.c_2.X;
                    // The row spaces its children by 12 and centers them vertically.
                    n1_2 rowPolicy = l1_2.a(h1.i.g(12), centerVertically, composer, 54);
                    int compoundKey = Long.hashCode(composer.T);
                    o1_2 localMap = composer.l();
                    z2.o_2 modifierCompanion = z2.o_2.a;
                    z2.r_2 modifier = z2.a_2.c(composer, modifierCompanion);
                    z3.g_2.T.getClass();
                    z3.z_2 composeNodeFactory = z3.f_2.b;
                    composer.b0();
                    if (composer.S) {
                        composer.k(composeNodeFactory);
                    } else {
                        composer.l0();
                    }
                    l2.s_2.w(rowPolicy, composer, z3.f_2.e);
                    l2.s_2.w(localMap, composer, z3.f_2.d);
                    l2.s_2.o(composer, compoundKey, z3.f_2.f);
                    l2.s_2.s(composer, z3.f_2.g);
                    l2.s_2.w(modifier, composer, z3.f_2.c);
                    androidx.compose.ui.graphics.vector.ImageVector icon = a.b_2.y();
                    long iconTint = app.ui.theme.ThemeColors.warning;
                    // The icon's size is set to 24 through q1_2.h.
                    f2.b(icon, null, q1_2.h(modifierCompanion, 24), iconTint, composer, 3504, 0);
                    // The count is placed between the two French fragments by v.p_2.c.
                    String title = v.p_2.c(this.selectedCount, "Supprimer ", " élément(s)");
                    long textColor = g3.s_2.c;
                    androidx.compose.ui.text.font.FontWeight fontWeight = o4.k.f;
                    d7_2.b(title, null, textColor, v.e0_2.f(16), null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
                    // Closes the row node set up by the composer.b0 sequence. The other branch
                    // emits a single text with no container, so it has no such close.
                    composer.p(true);
                }
                return unit;
            default:
                l2.r_2 composer2 = (l2.r_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.R();
                } else {
                    // selectedCount 0 gives the conversation-search placeholder; any other value,
                    // such as 2, gives the history-search placeholder.
                    String placeholder = this.selectedCount == 0 ? "Rechercher une conversation" : "Rechercher dans l'historique...";
                    long textSize = v.e0_2.f(14);
                    // White at 0.4 alpha, with text size 14.
                    long textColor2 = g3.s_2.b(0.4f, app.ui.theme.ThemeColors.white);
                    d7_2.b(placeholder, null, textColor2, textSize, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3456, 0, 131058);
                }
                return unit;
        }
    }
}
