/*
 * Holds the data for one of two row layouts and emits that row when invoked with an l2.r_2 and a
 * Number. The constructor taking an ImageVector, a long and a String sets mode 0, a padded row of
 * an icon, a q1_2.l element and small text, with the long used as their color. The constructor
 * taking two oj.a_2 callbacks and a long sets mode 1, a row holding a weighted column of two text
 * lines and then two o4_2.f entries bound to those callbacks. Because the fields are typed Object,
 * invoke casts first and second back to the types each constructor stored.
 */
package app.chat.ui;

import app.chat2.TypographyStyles;
import app.shared.DatabaseSettings;
import app.ui.theme.ThemeColors;

import h1.l1_2;
import h1.n1_2;
import h1.q1_2;
import h1.w0_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;
import app.ui.compose.o4_2;

import l2.o1_2;

public final class CallLambda implements oj.e_2 {
    /**
     * Chooses the branch in invoke: 0 from the icon constructor and 1 from the callback
     * constructor, the only two values either constructor assigns.
     */
    public final int mode;
    public final Object first;
    /**
     * Used as a color in mode 0 and as the value given to DatabaseSettings.formatDuration in mode
     * 1.
     */
    public final long amount;
    public final Object second;

    public CallLambda(androidx.compose.ui.graphics.vector.ImageVector icon, long color, String text) {
        this.mode = 0;
        this.first = icon;
        this.amount = color;
        this.second = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                l2.r_2 composer = (l2.r_2) obj;
                int intValue = ((Number) obj2).intValue();
                // The layout is skipped only when the low two bits of the int equal 2 and
                // composer.A() returns true, and then just composer.R() runs; for example 6
                // (binary 110) gives 2 and may skip, while 7 gives 3 and always emits.
                if ((intValue & 3) != 2 || !composer.A()) {
                    float horizontalPadding = 14;
                    float spacing = 8;
                    z2.o_2 modifierCompanion = z2.o_2.a;
                    z2.r_2 paddedModifier = h1.c_2.t(modifierCompanion, horizontalPadding, spacing);
                    z2.i verticalAlignment = z2.c_2.X;
                    h1.e_2 arrangement = h1.i.e;
                    androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.first;
                    String str = (String) this.second;
                    n1_2 rowPolicy = l1_2.a(arrangement, verticalAlignment, composer, 54);
                    int keyHash = Long.hashCode(composer.T);
                    o1_2 localMap = composer.l();
                    z2.r_2 materialized = z2.a_2.c(composer, paddedModifier);
                    // The discarded getClass() call has only one effect: it throws
                    // NullPointerException if z3.g_2.T is null.
                    z3.g_2.T.getClass();
                    z3.z_2 nodeFactory = z3.f_2.b;
                    // This b0() pairs with the p(true) at the end of the branch; S picks
                    // k(nodeFactory) or l0(), and then five l2.s_2 calls pass rowPolicy, localMap,
                    // keyHash and materialized with their z3.f_2 entries.
                    composer.b0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    l2.s_2.w(rowPolicy, composer, z3.f_2.e);
                    l2.s_2.w(localMap, composer, z3.f_2.d);
                    l2.s_2.o(composer, keyHash, z3.f_2.f);
                    l2.s_2.s(composer, z3.f_2.g);
                    l2.s_2.w(materialized, composer, z3.f_2.c);
                    z2.r_2 iconModifier = q1_2.h(modifierCompanion, 13);
                    // One color drives both the icon tint given to f2.b and, passed with 0.85f to
                    // g3.s_2.b, the text color argument.
                    long color = this.amount;
                    f2.b(icon, null, iconModifier, color, composer, 432, 0);
                    // The spacing value 8 given to h1.c_2.t alongside 14 is reused here in q1_2.l,
                    // so changing it changes both.
                    h1.c_2.d(composer, q1_2.l(modifierCompanion, spacing));
                    d7_2.b(str, null, g3.s_2.b(0.85f, color), v.e0_2.f(11), null, null, null, 0L, new v4.k(3), v.e0_2.f(15), 0, false, 0, 0, null, composer, 3072, 6, 129522);
                    composer.p(true);
                } else {
                    composer.R();
                }
                return zi.y_2.a;
            default:
                l2.r_2 composer2 = (l2.r_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.A()) {
                    // Here h1.c_2.s with 12 is applied to q1_2.a rather than to z2.o_2.a as in
                    // mode 0.
                    z2.r_2 rowModifier = h1.c_2.s(q1_2.a, 12);
                    z2.i verticalAlignment2 = z2.c_2.X;
                    oj.a_2 function0 = (oj.a_2) this.first;
                    oj.a_2 function02 = (oj.a_2) this.second;
                    n1_2 rowPolicy2 = l1_2.a(h1.i.a, verticalAlignment2, composer2, 48);
                    int keyHash2 = Long.hashCode(composer2.T);
                    o1_2 localMap2 = composer2.l();
                    z2.r_2 materialized2 = z2.a_2.c(composer2, rowModifier);
                    z3.g_2.T.getClass();
                    z3.z_2 nodeFactory2 = z3.f_2.b;
                    // Outer b0() for the row, paired with the last p(true) of this branch; the
                    // inner column has its own b0()/p(true) pair nested inside.
                    composer2.b0();
                    if (composer2.S) {
                        composer2.k(nodeFactory2);
                    } else {
                        composer2.l0();
                    }
                    l2.s_2.w(rowPolicy2, composer2, z3.f_2.e);
                    l2.s_2.w(localMap2, composer2, z3.f_2.d);
                    l2.s_2.o(composer2, keyHash2, z3.f_2.f);
                    l2.s_2.s(composer2, z3.f_2.g);
                    l2.s_2.w(materialized2, composer2, z3.f_2.c);
                    if (!(1.0f > 0.0d)) {
                        i1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The inner column's modifier is this w0_2 built from 1.0f and true,
                    // materialized through z2.a_2.c.
                    w0_2 weightElement = new w0_2(1.0f, true);
                    h1.w_2 columnPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer2, 0);
                    int keyHash3 = Long.hashCode(composer2.T);
                    o1_2 localMap3 = composer2.l();
                    z2.r_2 materialized3 = z2.a_2.c(composer2, weightElement);
                    // Starts the nested column and reuses nodeFactory2 from the row; f0.d_2.t
                    // takes the place of the separate l2.s_2.o and l2.s_2.s calls made for the
                    // row.
                    composer2.b0();
                    if (composer2.S) {
                        composer2.k(nodeFactory2);
                    } else {
                        composer2.l0();
                    }
                    l2.s_2.w(columnPolicy, composer2, z3.f_2.e);
                    l2.s_2.w(localMap3, composer2, z3.f_2.d);
                    f0.d_2.t(keyHash3, composer2, z3.f_2.f, composer2, z3.f_2.g);
                    l2.s_2.w(materialized3, composer2, z3.f_2.c);
                    // Fixed French label shown first in the column, above the formatted amount.
                    d7_2.b("Enregistrement en cours", null, g3.s_2.c, v.e0_2.f(14), null, o4.k.d, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 200070, 0, 131026);
                    d7_2.b(DatabaseSettings.formatDuration(this.amount), null, ThemeColors.disabled, v.e0_2.f(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3456, 0, 131058);
                    // Pairs with the inner b0(), so the q1_2.l element and both o4_2.f entries
                    // below sit in the row after the column, not inside it.
                    composer2.p(true);
                    z2.o_2 modifierCompanion2 = z2.o_2.a;
                    h1.c_2.d(composer2, q1_2.l(modifierCompanion2, 8));
                    // Both entries get q1_2.h with 40 and differ only in style: bodyStyle for
                    // first and captionStyle for second.
                    o4_2.f(function0, q1_2.h(modifierCompanion2, 40), false, null, TypographyStyles.bodyStyle, composer2, 196656, 28);
                    o4_2.f(function02, q1_2.h(modifierCompanion2, 40), false, null, TypographyStyles.captionStyle, composer2, 196656, 28);
                    // Pairs with the row's b0().
                    composer2.p(true);
                } else {
                    composer2.R();
                }
                return zi.y_2.a;
        }
    }

    public CallLambda(oj.a_2 first, oj.a_2 second, long amount) {
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.amount = amount;
    }
}
