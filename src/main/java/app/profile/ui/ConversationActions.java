/*
 * Draws one of two fixed pieces of conversation-settings content, picked by kind, when invoked
 * with an r_2 composer and an int flag. Kind 0 emits the single text "Auto-destruction". Kind 1
 * emits a row holding a delete icon tinted ThemeColors.info, followed by the text "Supprimer la
 * conversation". Both kinds share the same skip check and the same text color, 16 size and o4.k.f
 * weight.
 */
package app.profile.ui;

import g3.s_2;

import h1.l1_2;
import h1.n1_2;
import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;

import l2.o1_2;
import l2.r_2;

import icons.FilledIcons;

import app.ui.theme.ThemeColors;

import v.e0_2;

import z2.o_2;

import z3.z_2;

import zi.y_2;

public final class ConversationActions implements oj.e_2 {
    /**
     * The two singletons are the only instances this file creates; ComposableSingletons wraps each
     * of them once.
     */
    public static final ConversationActions autoDestructAction = new ConversationActions(0);
    public static final ConversationActions deleteAction = new ConversationActions(1);
    public final int kind;

    public ConversationActions(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    r_2 composer = (r_2) obj;
                    // When the low two bits of the flag equal 2 and composer.A() is true, only
                    // composer.R() runs and nothing is drawn. With flag 2 and A() false, the text
                    // is still drawn.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        long color = s_2.c;
                        androidx.compose.ui.text.font.FontWeight fontWeight = o4.k.f;
                        d7_2.b("Auto-destruction", null, color, e0_2.f(16), null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
                    }
                    return y_2.a;
                }
            default:
                {
                    r_2 composer2 = (r_2) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer2.A()) {
                        composer2.R();
                    } else {
                        z2.i alignment = z2.c_2.X;
                        // The row policy is built from h1.i.g(12) and alignment z2.c_2.X. It is
                        // taken before the node starts, together with the key hash, local map and
                        // modifier, because the writes below store all four into the node.
                        n1_2 rowPolicy = l1_2.a(h1.i.g(12), alignment, composer2, 54);
                        int compositeKeyHash = Long.hashCode(composer2.T);
                        o1_2 localMap = composer2.l();
                        o_2 modifierCompanion = o_2.a;
                        z2.r_2 modifier = z2.a_2.c(composer2, modifierCompanion);
                        z3.g_2.T.getClass();
                        z_2 nodeFactory = z3.f_2.b;
                        // b0 opens the node. When composer2.S is true a new node is made from
                        // nodeFactory; otherwise l0 is called. The five writes that follow must
                        // come before the icon and text children, and p(true) at the end closes
                        // the node.
                        composer2.b0();
                        if (composer2.S) {
                            composer2.k(nodeFactory);
                        } else {
                            composer2.l0();
                        }
                        l2.s_2.w(rowPolicy, composer2, z3.f_2.e);
                        l2.s_2.w(localMap, composer2, z3.f_2.d);
                        l2.s_2.o(composer2, compositeKeyHash, z3.f_2.f);
                        l2.s_2.s(composer2, z3.f_2.g);
                        l2.s_2.w(modifier, composer2, z3.f_2.c);
                        androidx.compose.ui.graphics.vector.ImageVector icon = FilledIcons.deleteIcon();
                        long tint = ThemeColors.info;
                        f2.b(icon, null, q1_2.h(modifierCompanion, 24), tint, composer2, 3504, 0);
                        long color2 = s_2.c;
                        androidx.compose.ui.text.font.FontWeight fontWeight2 = o4.k.f;
                        d7_2.b("Supprimer la conversation", null, color2, e0_2.f(16), null, fontWeight2, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 200070, 0, 131026);
                        composer2.p(true);
                    }
                    return y_2.a;
                }
        }
    }
}
