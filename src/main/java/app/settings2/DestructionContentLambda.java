/*
 * Draws one of eight pieces of UI into the composer passed as the first argument, choosing the
 * piece by index. Each branch first tests the second argument and composer.A(), and may call
 * composer.R() instead of drawing. Cases 0 and 1 draw one text line and case 2 draws three. Cases
 * 3, 5 and 6 wrap one icon in the composer.b0() to composer.p(true) sequence, and case 4 and
 * default draw one chevron vector. Every call returns Unit.
 */
package app.settings2;

import app.work.l0_2;

import com.cyvofen.govchat.R;

import app.util.m1_2;

import g3.a0_2;
import g3.k0;
import g3.q0_2;
import g3.s_2;

import h1.i;
import h1.p_2;
import h1.q1_2;
import h1.u_2;
import h1.w_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;

import l2.o1_2;
import l2.r_2;

import m3.h0_2;

import o4.k;

import oj.Function2;

import v.e0_2;

import x3.p0_2;

import z2.o_2;

import z3.z_2;

import app.ui.theme.ThemeColors;

import kotlin.Unit;

/**
 * Hoisted composable content for the auto-destruction and logout entries;
 * {@code index} selects which one is drawn.
 */
public final class DestructionContentLambda implements Function2 {

    /**
     * The eight shared instances carry indices 0 to 7. ListIcon, with index 7, reaches the default
     * branch, which draws the same thing as SpinnerIcon with index 4.
     */
    public static final DestructionContentLambda AutoDestruction = new DestructionContentLambda(0);
    public static final DestructionContentLambda Disconnect = new DestructionContentLambda(1);
    public static final DestructionContentLambda DisconnectConfirm = new DestructionContentLambda(2);
    public static final DestructionContentLambda DestructionIcon = new DestructionContentLambda(3);
    public static final DestructionContentLambda SpinnerIcon = new DestructionContentLambda(4);
    public static final DestructionContentLambda DoneAllIcon = new DestructionContentLambda(5);
    public static final DestructionContentLambda RefreshIcon = new DestructionContentLambda(6);
    public static final DestructionContentLambda ListIcon = new DestructionContentLambda(7);

    /**
     * Fixed at construction and read only by the switch in invoke.
     */
    public final int index;

    public DestructionContentLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        // The second argument must be a Number, or this cast throws ClassCastException before
        // anything is drawn.
        int changed = ((Number) obj2).intValue();

        // shape and modifierCompanion are read for every index, but shape is used only by cases 5
        // and 6.
        k0 shape = a0_2.b;
        o_2 modifierCompanion = o_2.a;

        switch (index) {
            case 0: {
                // Drawing is skipped only when the low two bits of changed equal 2 and
                // composer.A() is true. For example, changed = 6 gives 6 & 3 = 2 and may skip,
                // while changed = 7 gives 3 and always draws.
                if ((changed & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Case 0 draws a single text line with e0_2.f(16) and k.f, and case 1 repeats
                    // this call with another string.
                    d7_2.b("Auto-destruction globale", null, s_2.c, e0_2.f(16), null, k.f, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((changed & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Identical to case 0 apart from the text literal.
                    d7_2.b("Déconnexion", null, s_2.c, e0_2.f(16), null, k.f, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200070, 0, 131026);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if ((changed & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // The measure policy comes from u_2.a with i.c and z2.c_2.Z. The nodes built
                    // below are set up in the same order as in cases 3, 5 and 6.
                    w_2 measurePolicy = u_2.a(i.c, z2.c_2.Z, composer, 0);
                    // Long.hashCode folds the two halves of composer.T with XOR. For example, T =
                    // 0x100000002 gives 1 ^ 2 = 3.
                    int modifierCompositeKeyHash = Long.hashCode(composer.T);
                    o1_2 previousCompositionLocalMap = composer.l();
                    z2.r_2 modifier = z2.a_2.c(composer, modifierCompanion);
                    // The getClass call throws NullPointerException if z3.g_2.T is null, so
                    // drawing stops before the composer is changed.
                    z3.g_2.T.getClass();
                    z_2 constructor = z3.f_2.b;
                    composer.b0();
                    // composer.S picks between composer.k(constructor) and composer.l0(). The
                    // constructor value is passed only on the first path.
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    // These five calls apply the measure policy, local map, key hash and modifier
                    // using the z3.f_2 keys. They run after the b0 call and before any child is
                    // drawn.
                    l2.s_2.w(measurePolicy, composer, z3.f_2.e);
                    l2.s_2.w(previousCompositionLocalMap, composer, z3.f_2.d);
                    l2.s_2.o(composer, modifierCompositeKeyHash, z3.f_2.f);
                    l2.s_2.s(composer, z3.f_2.g);
                    l2.s_2.w(modifier, composer, z3.f_2.c);
                    // Three text lines with e0_2.f values of 14, 13 and 12 follow in order, with
                    // an h1.c_2.d spacer built from q1_2.b with 12 between each pair.
                    d7_2.b("Voulez-vous vraiment vous déconnecter ?", null, s_2.c, e0_2.f(14), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                    h1.c_2.d(composer, q1_2.b(modifierCompanion, 12));
                    // The second line uses s_2.b with 0.7f applied to s_2.c, while the first uses
                    // s_2.c directly.
                    d7_2.b("Vous devrez vous réinscrire pour accéder à nouveau à l'application.", null, s_2.b(0.7f, s_2.c), e0_2.f(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                    h1.c_2.d(composer, q1_2.b(modifierCompanion, 12));
                    // The third line takes its colour from a0_2.d with a literal value instead of
                    // s_2.c.
                    d7_2.b("Vos messages locaux seront conservés et accessibles après reconnexion, à condition d'utiliser le même compte et le même mode de chiffrement local (mot de passe ou YubiKey).", null, a0_2.d(4294944550L), e0_2.f(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                    // Every branch that calls composer.b0() ends with composer.p(true), and the
                    // text drawn between them belongs to that sequence.
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                if ((changed & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Case 3 builds the outer modifier from q1_2.h with 40 and p1.e_2.a, and
                    // centres the content with z2.c_2.e.
                    z2.r_2 modifier = d3.f_2.b(q1_2.h(modifierCompanion, 40), p1.e_2.a);
                    p0_2 measurePolicy = p_2.d(z2.c_2.e, false);
                    int modifierCompositeKeyHash = Long.hashCode(composer.T);
                    o1_2 previousCompositionLocalMap = composer.l();
                    z2.r_2 modifier2 = z2.a_2.c(composer, modifier);
                    z3.g_2.T.getClass();
                    z_2 constructor = z3.f_2.b;
                    composer.b0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    l2.s_2.w(measurePolicy, composer, z3.f_2.e);
                    l2.s_2.w(previousCompositionLocalMap, composer, z3.f_2.d);
                    l2.s_2.o(composer, modifierCompositeKeyHash, z3.f_2.f);
                    l2.s_2.s(composer, z3.f_2.g);
                    l2.s_2.w(modifier2, composer, z3.f_2.c);
                    // The painter is looked up from R.drawable.ic_destruction through a.b_2.I on
                    // every call that draws, and is then drawn with q1_2.h at 30.
                    androidx.compose.ui.graphics.painter.Painter painter = a.b_2.I(R.drawable.ic_destruction, composer);
                    f2.a(painter, null, q1_2.h(modifierCompanion, 30), s_2.g, composer, 3512, 0);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                if ((changed & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Case 4 draws the chevron from qj.a_2.w() with s_2.b at 0.5f and size 24, and
                    // nothing else.
                    androidx.compose.ui.graphics.vector.ImageVector chevron = qj.a_2.w();
                    long b = s_2.b(0.5f, s_2.c);
                    f2.b(chevron, null, q1_2.h(modifierCompanion, 24), b, composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                if ((changed & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    // Case 5 uses the same outer modifier as case 3 and adds a background from
                    // b1.r_2.f with shape.
                    z2.r_2 modifier = d3.f_2.b(q1_2.h(modifierCompanion, 40), p1.e_2.a);
                    // color4 is used twice, once through s_2.b with 0.12f for the background and
                    // once directly for the icon.
                    long color4 = ThemeColors.accent;
                    z2.r_2 background = b1.r_2.f(modifier, s_2.b(0.12f, color4), shape);
                    p0_2 measurePolicy = p_2.d(z2.c_2.e, false);
                    int modifierCompositeKeyHash = Long.hashCode(composer.T);
                    o1_2 previousCompositionLocalMap = composer.l();
                    z2.r_2 modifier2 = z2.a_2.c(composer, background);
                    z3.g_2.T.getClass();
                    z_2 constructor = z3.f_2.b;
                    composer.b0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    l2.s_2.w(measurePolicy, composer, z3.f_2.e);
                    l2.s_2.w(previousCompositionLocalMap, composer, z3.f_2.d);
                    l2.s_2.o(composer, modifierCompositeKeyHash, z3.f_2.f);
                    l2.s_2.s(composer, z3.f_2.g);
                    l2.s_2.w(modifier2, composer, z3.f_2.c);
                    // The icon is built once and cached
                    androidx.compose.ui.graphics.vector.ImageVector doneAllIcon = l0_2.d;
                    // The vector is stored in the static l0_2.d, so later calls skip the path
                    // building while that field stays non-null.
                    if (doneAllIcon == null) {
                        // The builder is named Outlined.DoneAll and has a 24 by 24 size and
                        // viewport.
                        m3.e_2 builder = new m3.e_2("Outlined.DoneAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = h0_2.a;
                        q0_2 solidColor = new q0_2(s_2.b);
                        m1_2 pathBuilder = new m1_2(2);
                        pathBuilder.p(18.0f, 7.0f);
                        pathBuilder.o(-1.41f, -1.41f);
                        pathBuilder.o(-6.34f, 6.34f);
                        pathBuilder.o(1.41f, 1.41f);
                        pathBuilder.n(18.0f, 7.0f);
                        pathBuilder.f();
                        pathBuilder.p(22.24f, 5.59f);
                        pathBuilder.n(11.66f, 16.17f);
                        pathBuilder.n(7.48f, 12.0f);
                        pathBuilder.o(-1.41f, 1.41f);
                        pathBuilder.n(11.66f, 19.0f);
                        pathBuilder.o(12.0f, -12.0f);
                        pathBuilder.o(-1.42f, -1.41f);
                        pathBuilder.f();
                        pathBuilder.p(0.41f, 13.41f);
                        pathBuilder.n(6.0f, 19.0f);
                        pathBuilder.o(1.41f, -1.41f);
                        pathBuilder.n(1.83f, 12.0f);
                        pathBuilder.n(0.41f, 13.41f);
                        pathBuilder.f();
                        // The finished path is added with solidColor, built, and then cached
                        // before it is drawn.
                        m3.e_2.a(builder, pathBuilder.a, solidColor);
                        doneAllIcon = builder.b();
                        l0_2.d = doneAllIcon;
                    }
                    // Case 5 draws its icon at 20 inside the 40 box.
                    f2.b(doneAllIcon, null, q1_2.h(modifierCompanion, 20), color4, composer, 3504, 0);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                if ((changed & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    z2.r_2 modifier = d3.f_2.b(q1_2.h(modifierCompanion, 40), p1.e_2.a);
                    // Case 6 takes a literal colour from a0_2.d and uses it for both the
                    // background through s_2.b at 0.12f and the icon.
                    long accentColor = a0_2.d(4280391411L);
                    z2.r_2 background = b1.r_2.f(modifier, s_2.b(0.12f, accentColor), shape);
                    p0_2 measurePolicy = p_2.d(z2.c_2.e, false);
                    int modifierCompositeKeyHash = Long.hashCode(composer.T);
                    o1_2 previousCompositionLocalMap = composer.l();
                    z2.r_2 modifier2 = z2.a_2.c(composer, background);
                    z3.g_2.T.getClass();
                    z_2 constructor = z3.f_2.b;
                    composer.b0();
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    l2.s_2.w(measurePolicy, composer, z3.f_2.e);
                    l2.s_2.w(previousCompositionLocalMap, composer, z3.f_2.d);
                    l2.s_2.o(composer, modifierCompositeKeyHash, z3.f_2.f);
                    l2.s_2.s(composer, z3.f_2.g);
                    l2.s_2.w(modifier2, composer, z3.f_2.c);
                    // Unlike case 5, this icon is fetched through c0.c_2.u() on every call that
                    // draws, and it is drawn at 22.
                    androidx.compose.ui.graphics.vector.ImageVector folderOpenIcon = c0.c_2.u();
                    f2.b(folderOpenIcon, null, q1_2.h(modifierCompanion, 22), accentColor, composer, 3504, 0);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            // Index 7 lands here, and the code is the same as case 4.
            default: {
                if ((changed & 3) == 2 && composer.A()) {
                    composer.R();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector chevron = qj.a_2.w();
                    long b = s_2.b(0.5f, s_2.c);
                    f2.b(chevron, null, q1_2.h(modifierCompanion, 24), b, composer, 3504, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
