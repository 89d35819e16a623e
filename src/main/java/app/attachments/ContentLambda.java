/*
 * Provides two shared pieces of composable content, chosen by mode. Mode 0 draws a single p_2.a
 * element whose modifier is built from q1_2.b(q1_2.a, 0.5) and the colour s_2.b(0.1F, s_2.c). Any
 * other mode draws a row spaced 10 holding an icon tinted ThemeColors.primary, followed by a fixed
 * text. Both branches only call R when bits 0-1 of the flag are 2 and A() is true.
 */
package app.attachments;

import app.ui.theme.ThemeColors;

import g3.a0_2;
import g3.s_2;

import h1.l1_2;
import h1.n1_2;
import h1.p_2;
import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;

import l2.o1_2;
import l2.r_2;

import oj.Function2;

import v.e0_2;

import z2.o_2;

import z3.z_2;

import kotlin.Unit;

public final class ContentLambda implements Function2 {
    /**
     * These are the shared instances that ComposableCache wraps, so no new ContentLambda is
     * created there.
     */
    public static final ContentLambda BACKGROUND_BOX = new ContentLambda(0);

    public static final ContentLambda DELETE_ROW = new ContentLambda(1);

    /**
     * 0 selects the single-element content. Every other value, including DELETE_ROW's 1, selects
     * the icon-and-text row.
     */
    public final int mode;

    public ContentLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                r_2 composer = (r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    p_2.a(b1.r_2.f(q1_2.b(q1_2.a, (float) 0.5), s_2.b(0.1F, s_2.c), a0_2.b), composer, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                r_2 composer = (r_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    z2.i verticalAlignment = z2.c_2.X;
                    n1_2 measurePolicy = l1_2.a(h1.i.g(10), verticalAlignment, composer, 54);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    o1_2 localMap = composer.l();
                    o_2 modifier = o_2.a;
                    z2.r_2 materializedModifier = z2.a_2.c(composer, modifier);
                    z3.g_2.T.getClass();
                    z_2 nodeFactory = z3.f_2.b;
                    composer.b0();
                    // k receives the node factory when S is true, else l0 runs. Setters for
                    // measure policy, local map, key hash, update and modifier follow, and p(true)
                    // after the children closes the row.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    l2.s_2.w(measurePolicy, composer, z3.f_2.e);
                    l2.s_2.w(localMap, composer, z3.f_2.d);
                    l2.s_2.o(composer, compositeKeyHash, z3.f_2.f);
                    l2.s_2.s(composer, z3.f_2.g);
                    l2.s_2.w(materializedModifier, composer, z3.f_2.c);
                    androidx.compose.ui.graphics.vector.ImageVector icon = g0.g_2.T();
                    long tint = ThemeColors.primary;
                    // The icon's modifier comes from q1_2.h(modifier, 22). The text after it uses
                    // colour s_2.c, size 16 and weight o4.k.f.
                    f2.b(icon, null, q1_2.h(modifier, 22), tint, composer, 3504, 0);
                    long textColor = s_2.c;
                    androidx.compose.ui.text.font.FontWeight fontWeight = o4.k.f;
                    d7_2.b("Supprimer", null, textColor, e0_2.f(16), null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 200070, 0, 131026);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
