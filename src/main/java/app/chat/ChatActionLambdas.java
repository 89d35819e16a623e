/*
 * Draws one of six small chat widgets, chosen by the integer id given at construction: a plain
 * accent icon, a row holding an icon and a text label, two vector icons built on first use and
 * then cached in static fields, and two icons given the color g3.s_2.c. The six public constants
 * cover ids 0 to 5 and are shared, so holders pass these instances rather than building new ones.
 * Every branch of invoke casts its first argument to l2.r_2 and returns Unit.
 */
package app.chat;

import app.ui.theme.ThemeColors;

import app.util.m1_2;

import g3.q0_2;

import h1.l1_2;
import h1.n1_2;
import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;

import l2.o1_2;

import m3.h0_2;

import v.e0_2;

import z3.z_2;

import zi.y_2;

/** Composable bodies for the chat icons and labels, selected by {@link #id}. */
public final class ChatActionLambdas implements oj.e_2 {
    /**
     * Ids 0 to 5 line up with the switch in invoke, but id 5 has no case of its own: it falls into
     * default, as would any id outside 0 to 4.
     */
    public static final ChatActionLambdas emptyIconLambda = new ChatActionLambdas(0);
    public static final ChatActionLambdas encryptionInfoLambda = new ChatActionLambdas(1);
    public static final ChatActionLambdas backButtonLambda = new ChatActionLambdas(2);
    public static final ChatActionLambdas addParticipantLambda = new ChatActionLambdas(3);
    public static final ChatActionLambdas declineLambda = new ChatActionLambdas(4);
    public static final ChatActionLambdas answerLambda = new ChatActionLambdas(5);
    /**
     * Read once at the start of invoke to pick the branch; being final, a given instance always
     * draws the same widget.
     */
    public final int id;

    public ChatActionLambdas(int id) {
        this.id = id;
    }

    /**
     * composerArg must be an l2.r_2 and changedArg a Number, or the casts throw
     * ClassCastException. Each branch first tests the low two bits of changedArg: for a value such
     * as 6, 6 & 3 is 2, and if composer.A() also returns true, only composer.R() runs and nothing
     * is emitted.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.id;
        // Shared starting modifier that the size calls in each branch extend; cases 2 and 3 do not
        // use it.
        z2.o_2 baseModifier = z2.o_2.a;
        kotlin.Unit unit = y_2.a;
        switch (id) {
            case 0:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        androidx.compose.ui.graphics.vector.ImageVector icon = qj.a_2.y();
                        long accent = ThemeColors.accent;
                        // Case 0 passes null where later cases pass a label string, and its size
                        // 32 goes through h1.c_2.s rather than q1_2.h.
                        f2.b(icon, null, h1.c_2.s(baseModifier, 32), accent, composer, 3504, 0);
                    }
                    return unit;
                }
            case 1:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        // The same value 4 feeds both the padding call (with 8) and the row
                        // arrangement below, so editing it changes both at once.
                        float spacing = 4;
                        z2.r_2 rowPadding = h1.c_2.t(baseModifier, 8, spacing);
                        z2.i centerVertically = z2.c_2.X;
                        n1_2 rowPolicy = l1_2.a(h1.i.g(spacing), centerVertically, composer, 54);
                        // The key hash, locals and materialized modifier are read before b0,
                        // because the setters right after b0 write them into the new node.
                        int keyHash = Long.hashCode(composer.T);
                        o1_2 locals = composer.l();
                        z2.r_2 materialized = z2.a_2.c(composer, rowPadding);
                        z_2 nodeFactory = z3.f_2.b;
                        // Between b0 and the closing p(true), composer.S picks k with the node
                        // factory or l0, then the setters write measure policy, locals, key hash
                        // and modifier in this fixed order; the icon and text emitted afterwards
                        // sit inside this row.
                        composer.b0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        l2.s_2.w(rowPolicy, composer, z3.f_2.e);
                        l2.s_2.w(locals, composer, z3.f_2.d);
                        l2.s_2.o(composer, keyHash, z3.f_2.f);
                        l2.s_2.s(composer, z3.f_2.g);
                        l2.s_2.w(materialized, composer, z3.f_2.c);
                        androidx.compose.ui.graphics.vector.ImageVector icon = hd.b_2.x();
                        long accent = ThemeColors.accent;
                        // Icon and label share the accent color read once into accent; the icon
                        // size here is 12.
                        f2.b(icon, null, q1_2.h(baseModifier, 12), accent, composer, 3504, 0);
                        androidx.compose.ui.text.font.FontWeight fontWeight = o4.k.d;
                        // The label uses the accent color, size 10 through e0_2.f and weight
                        // o4.k.d.
                        d7_2.b("Chiffrement de bout en bout", null, accent, e0_2.f(10), null, fontWeight, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 200070, 0, 131026);
                        // Pairs with the b0 above; the icon and text must stay between the two
                        // calls.
                        composer.p(true);
                    }
                    return unit;
                }
            case 2:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        // The vector is built only while a.b_2.b is null and is then stored there,
                        // so later calls reuse the same ImageVector instead of rebuilding the
                        // path.
                        androidx.compose.ui.graphics.vector.ImageVector icon = a.b_2.b;
                        if (icon == null) {
                            m3.e_2 builder = new m3.e_2("Filled.CloseFullscreen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    96);
                            int fillType = h0_2.a;
                            q0_2 fill = new q0_2(g3.s_2.b);
                            // Two closed subpaths, each ended by f(), are added to the builder
                            // with the fill before builder.b() produces the icon.
                            m1_2 path = new m1_2(2);
                            path.p(22.0F, 3.41F);
                            path.o(-5.29F, 5.29F);
                            path.n(20.0F, 12.0F);
                            path.m(-8.0F);
                            path.u(4.0F);
                            path.o(3.29F, 3.29F);
                            path.n(20.59F, 2.0F);
                            path.n(22.0F, 3.41F);
                            path.f();
                            path.p(3.41F, 22.0F);
                            path.o(5.29F, -5.29F);
                            path.n(12.0F, 20.0F);
                            path.v(-8.0F);
                            path.l(4.0F);
                            path.o(3.29F, 3.29F);
                            path.n(2.0F, 20.59F);
                            path.n(3.41F, 22.0F);
                            path.f();
                            m3.e_2.a(builder, path.a, fill);
                            icon = builder.b();
                            a.b_2.b = icon;
                        }
                        // Passes the label Retour and the accent color, with null where cases 0,
                        // 1, 4 and 5 pass a sized modifier.
                        f2.b(icon, "Retour", null, ThemeColors.accent, composer, 3120, 4);
                    }
                    return unit;
                }
            case 3:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        // Same build-once pattern as case 2, cached in q6.f_2.e; this path has
                        // three closed subpaths.
                        androidx.compose.ui.graphics.vector.ImageVector icon = q6.f_2.e;
                        if (icon == null) {
                            m3.e_2 builder = new m3.e_2("Filled.PersonAdd", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = h0_2.a;
                            q0_2 fill = new q0_2(g3.s_2.b);
                            // Unlike case 2, the path starts from a2.n_2.f(15, 12) rather than a
                            // fresh m1_2(2).
                            m1_2 path = a2.n_2.f(15.0F, 12.0F);
                            path.i(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                            path.s(-1.79F, -4.0F, -4.0F, -4.0F);
                            path.s(-4.0F, 1.79F, -4.0F, 4.0F);
                            path.s(1.79F, 4.0F, 4.0F, 4.0F);
                            path.f();
                            path.p(6.0F, 10.0F);
                            path.n(6.0F, 7.0F);
                            path.n(4.0F, 7.0F);
                            path.v(3.0F);
                            path.n(1.0F, 10.0F);
                            path.v(2.0F);
                            path.m(3.0F);
                            path.v(3.0F);
                            path.m(2.0F);
                            path.v(-3.0F);
                            path.m(3.0F);
                            path.v(-2.0F);
                            path.n(6.0F, 10.0F);
                            path.f();
                            path.p(15.0F, 14.0F);
                            path.i(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
                            path.v(2.0F);
                            path.m(16.0F);
                            path.v(-2.0F);
                            path.i(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
                            path.f();
                            m3.e_2.a(builder, path.a, fill);
                            icon = builder.b();
                            q6.f_2.e = icon;
                        }
                        // Label Ajouter un participant, accent color, and the same null modifier
                        // slot as case 2.
                        f2.b(icon, "Ajouter un participant", null, ThemeColors.accent, composer, 3120, 4);
                    }
                    return unit;
                }
            case 4:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        // Cases 4 and default differ only in icon source and label; both use size
                        // 24 and the color g3.s_2.c instead of the theme accent.
                        androidx.compose.ui.graphics.vector.ImageVector icon = mc.a_2.s();
                        long contentColor = g3.s_2.c;
                        f2.b(icon, "Refuser", q1_2.h(baseModifier, 24), contentColor, composer, 3504, 0);
                    }
                    return unit;
                }
            default:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        // Reached for id 5 and for any id outside 0 to 4.
                        androidx.compose.ui.graphics.vector.ImageVector icon = oc.f_2.E();
                        long contentColor = g3.s_2.c;
                        f2.b(icon, "R\u00e9pondre", q1_2.h(baseModifier, 24), contentColor, composer, 3504, 0);
                    }
                    return unit;
                }
        }
    }
}
