/*
 * Draws a label with an optional count badge. A horizontal row spaced 6 holds the label text and,
 * when count is positive, a box showing the count. The label's weight and the badge's colours
 * switch when the page number read from state.d.c equals selectedIndex. The row and the badge box
 * are each opened with b0, then k or l0, then five setter calls, and each is closed by p(true).
 * The X group around the badge is closed by p(false) whether or not the badge is drawn.
 */
package app.attachments;

import app.ui.theme.ThemeColors;

import com.google.android.gms.common.api.internal.g0_2;

import g3.a0_2;

import h1.l1_2;
import h1.n1_2;
import h1.p_2;

import app.ui.compose.d7_2;

import l2.g1_2;
import l2.o1_2;
import l2.r_2;
import l2.s_2;

import oj.Function2;

import v.e0_2;

import x3.p0_2;

import z2.o_2;

import z3.z_2;

import kotlin.Unit;

public final class ProgressRowContent implements Function2 {
    public final int count;

    public final String label;

    public final int selectedIndex;

    public final m1.b_2 state;

    public ProgressRowContent(m1.b_2 progressHolder, int i, String string, int i2) {
        this.state = progressHolder;
        this.selectedIndex = i;
        this.label = string;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        r_2 composer = (r_2) object;
        // The content is skipped, with only R running, when bits 0-1 of the flag equal 2 and A()
        // returns true. Flag 2 can skip; flags 0, 1 and 3 never do.
        if ((((Number) object2).intValue() & 3) == 2 && composer.A()) {
            composer.R();
        } else {
            z2.i verticalAlignment = z2.c_2.X;
            float spacing = 6;
            n1_2 measurePolicy = l1_2.a(h1.i.g(spacing), verticalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.T);
            o1_2 localMap = composer.l();
            o_2 modifier = o_2.a;
            z2.r_2 materializedModifier = z2.a_2.c(composer, modifier);
            z3.g_2.T.getClass();
            z_2 nodeFactory = z3.f_2.b;
            composer.b0();
            // k receives the node factory when S is true, otherwise l0 runs. The same setters
            // follow in both cases.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            z3.e_2 setMeasurePolicy = z3.f_2.e;
            s_2.w(measurePolicy, composer, setMeasurePolicy);
            z3.e_2 setLocalMap = z3.f_2.d;
            s_2.w(localMap, composer, setLocalMap);
            Integer keyHash = compositeKeyHash;
            z3.e_2 setKeyHash = z3.f_2.f;
            s_2.o(composer, keyHash, setKeyHash);
            z3.d_2 setUpdate = z3.f_2.g;
            s_2.s(composer, setUpdate);
            z3.e_2 setModifier = z3.f_2.c;
            s_2.w(materializedModifier, composer, setModifier);
            // pageIndex and pageIndexState are the same object. g() is read again for each
            // comparison, so the label and the badge each use the value current at their own read.
            g0_2 pageHolder = this.state.d;
            g1_2 pageIndex = (g1_2) pageHolder.c;
            g1_2 pageIndexState = (g1_2) pageHolder.c;
            int currentPage = pageIndex.g();
            int selected = this.selectedIndex;
            // For example, selectedIndex 1 with g() returning 1 picks o4.k.f; any other page picks
            // o4.k.c.
            androidx.compose.ui.text.font.FontWeight fontWeight = currentPage == selected ? o4.k.f : o4.k.c;
            long fontSize = e0_2.f(14);
            d7_2.b(this.label, null, 0L, fontSize, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131030);
            composer.X(504497184);
            int badgeCount = this.count;
            // A count of zero or less draws no badge. A count of 3 shows the text "3" at size 11.
            if (badgeCount > 0) {
                z2.r_2 badgeModifier = h1.c_2.t(b1.r_2.f(d3.f_2.b(modifier, p1.e_2.a(10)),
                        pageIndexState.g() == selected ? g3.s_2.b(0.2F, ThemeColors.accent) : g3.s_2.b(0.1F, g3.s_2.c), a0_2.b), spacing, 2);
                p0_2 boxPolicy = p_2.d(z2.c_2.a, false);
                int badgeKeyHash = Long.hashCode(composer.T);
                o1_2 badgeLocalMap = composer.l();
                z2.r_2 badgeMaterializedModifier = z2.a_2.c(composer, badgeModifier);
                composer.b0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.l0();
                }
                s_2.w(boxPolicy, composer, setMeasurePolicy);
                s_2.w(badgeLocalMap, composer, setLocalMap);
                f0.d_2.t(badgeKeyHash, composer, setKeyHash, composer, setUpdate);
                s_2.w(badgeMaterializedModifier, composer, setModifier);
                String text = String.valueOf(badgeCount);
                long badgeFontSize = e0_2.f(11);
                androidx.compose.ui.text.font.FontWeight badgeFontWeight = o4.k.e;
                d7_2.b(text, null, pageIndexState.g() == selected ? ThemeColors.accent : g3.s_2.b(0.5F, g3.s_2.c), badgeFontSize, null,
                        badgeFontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                // Closes the badge box opened by b0 above. The p(false) after it closes the
                // X(504497184) group, and the final p(true) closes the row.
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
