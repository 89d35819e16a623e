/*
 * Provides state-driven button and icon contents, using one class whose index picks a branch in
 * invoke and whose single l2.a1_2 state is read or handed to click actions. Cases 0, 2 and 4 draw
 * an icon chosen by a boolean state. Odd cases 1, 3 and 5 build an icon button with o4_2.f and
 * nest a new AuthScreenLambda with index 0, 2 or 4 over the same state as its content. Case 10
 * lays out a length message and a counter for a string state, and case 11 draws a flash icon
 * tinted by a boolean state.
 */
package app.auth;

import app.profile.ui.StateSetter;
import app.ui.theme.ThemeColors;

import app.util.m1_2;

import h1.l1_2;
import h1.n1_2;
import h1.q1_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;
import app.ui.compose.o4_2;

import java.util.ArrayList;

import l2.o1_2;

public final class AuthScreenLambda implements oj.e_2 {
    /**
     * Chooses the invoke branch; 0 to 13 have their own cases and every other value takes the
     * default.
     */
    public final int index;
    /**
     * Its value type depends on index: Boolean for cases 0 to 5 and 11, and String for case 10. A
     * state of the wrong type makes the cast in that branch throw ClassCastException.
     */
    public final l2.a1_2 state;

    public AuthScreenLambda(l2.a1_2 mutableState, int index) {
        this.index = index;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.ui.graphics.vector.ImageVector icon;
        long textColor;
        int i = this.index;
        // Every branch breaks out of the switch to return this one Unit value.
        kotlin.Unit unit = zi.y_2.a;
        l2.a1_2 mutableState = this.state;
        switch (i) {
            case 0:
                l2.r_2 composer = (l2.r_2) composerArg;
                // As in the other branches, the work runs unless changed has low bits equal to 2
                // and composer.A() returns true, in which case composer.R() is called. For changed
                // 2 the outcome rests on A(); for changed 0 or 1 the icon is always emitted.
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.A()) {
                    // The state is read twice: once for the vector (c0.c_2.z() when true,
                    // aj.q_2.M() when false) and once for the description ("Masquer" when true,
                    // "Afficher" when false). The modifier is null and the final argument is 4.
                    f2.b(((Boolean) mutableState.getValue()).booleanValue() ? c0.c_2.z() : aj.q_2.M(), ((Boolean) mutableState.getValue()).booleanValue() ? "Masquer" : "Afficher", null, ThemeColors.contentColor, composer, 3072, 4);
                    break;
                } else {
                    composer.R();
                    break;
                }
            case 1:
                l2.r_2 composer2 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer2.A()) {
                    // X with a fixed key comes before the lookup and p(false) follows it; between
                    // them, L() returns either a stored object or the l2.m.a sentinel.
                    composer2.X(932910878);
                    Object onClick = composer2.L();
                    // Only on the sentinel is a new ToggleStateAction over the state built and
                    // passed to i0; any other result from L() is reused as the click action for
                    // this call.
                    if (onClick == l2.m.a) {
                        onClick = new ToggleStateAction(mutableState, 0);
                        composer2.i0(onClick);
                    }
                    composer2.p(false);
                    // The content is a new index-0 AuthScreenLambda over the same state, wrapped
                    // by t2.j_2.c with a fixed key, so the button icon reads the same state that
                    // the click action holds.
                    o4_2.f((oj.a_2) onClick, null, false, null, t2.j_2.c(1254608004, new AuthScreenLambda(mutableState, 0), composer2), composer2, 196614, 30);
                    break;
                } else {
                    composer2.R();
                    break;
                }
            case 2:
                l2.r_2 composer3 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer3.A()) {
                    // Unlike case 0, no description is given, and the icon gets q1_2.h(z2.o_2.a,
                    // 20) as its modifier.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        icon = c0.c_2.z();
                    } else {
                        icon = aj.q_2.M();
                    }
                    androidx.compose.ui.graphics.vector.ImageVector iconVector = icon;
                    long tint = ThemeColors.contentColor;
                    z2.o_2 modifierCompanion = z2.o_2.a;
                    f2.b(iconVector, null, q1_2.h(modifierCompanion, 20), tint, composer3, 3504, 0);
                    break;
                } else {
                    composer3.R();
                    break;
                }
            case 3:
                l2.r_2 composer4 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer4.A()) {
                    // Same cached-action steps as case 1, with its own key and ToggleStateAction
                    // index 7; the content is an index-2 AuthScreenLambda.
                    composer4.X(-101891206);
                    Object onClick2 = composer4.L();
                    if (onClick2 == l2.m.a) {
                        onClick2 = new ToggleStateAction(mutableState, 7);
                        composer4.i0(onClick2);
                    }
                    composer4.p(false);
                    o4_2.f((oj.a_2) onClick2, null, false, null, t2.j_2.c(-1703015071, new AuthScreenLambda(mutableState, 2), composer4), composer4, 196614, 30);
                    break;
                } else {
                    composer4.R();
                    break;
                }
            case 4:
                l2.r_2 composer5 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer5.A()) {
                    // Identical to case 2; the two cases differ only in which button case nests
                    // them.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        icon = c0.c_2.z();
                    } else {
                        icon = aj.q_2.M();
                    }
                    androidx.compose.ui.graphics.vector.ImageVector iconVector2 = icon;
                    long tint2 = ThemeColors.contentColor;
                    z2.o_2 modifierCompanion2 = z2.o_2.a;
                    f2.b(iconVector2, null, q1_2.h(modifierCompanion2, 20), tint2, composer5, 3504, 0);
                    break;
                } else {
                    composer5.R();
                    break;
                }
            case 5:
                l2.r_2 composer6 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer6.A()) {
                    // Same as case 3, with ToggleStateAction index 8 and an index-4
                    // AuthScreenLambda as content.
                    composer6.X(-101843560);
                    Object onClick3 = composer6.L();
                    if (onClick3 == l2.m.a) {
                        onClick3 = new ToggleStateAction(mutableState, 8);
                        composer6.i0(onClick3);
                    }
                    composer6.p(false);
                    o4_2.f((oj.a_2) onClick3, null, false, null, t2.j_2.c(-756853608, new AuthScreenLambda(mutableState, 4), composer6), composer6, 196614, 30);
                    break;
                } else {
                    composer6.R();
                    break;
                }
            case 6:
                l2.r_2 composer7 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer7.A()) {
                    // Each cached-action case gives X its own fixed key and gives its action its
                    // own index, here ToggleStateAction 17.
                    composer7.X(-728787756);
                    Object onClick4 = composer7.L();
                    if (onClick4 == l2.m.a) {
                        onClick4 = new ToggleStateAction(mutableState, 17);
                        composer7.i0(onClick4);
                    }
                    composer7.p(false);
                    // From here on, branches reuse the same cached-action pattern but call o4_2.j
                    // with a prebuilt shared content lambda instead of a new instance of this
                    // class (not written: see notWritten).
                    o4_2.j((oj.a_2) onClick4, null, false, null, null, null, notWritten("ChatLambdaCache.ContentLambda3"), composer7, 805306374, 510);
                    break;
                } else {
                    composer7.R();
                    break;
                }
            case 7:
                l2.r_2 composer8 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer8.A()) {
                    composer8.X(138337044);
                    Object onClick5 = composer8.L();
                    if (onClick5 == l2.m.a) {
                        onClick5 = new ToggleStateAction(mutableState, 28);
                        composer8.i0(onClick5);
                    }
                    composer8.p(false);
                    o4_2.j((oj.a_2) onClick5, null, false, null, null, null, notWritten("ComposableSingletons.composableLambda9"), composer8, 805306374, 510);
                    break;
                } else {
                    composer8.R();
                    break;
                }
            case 8:
                l2.r_2 composer9 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer9.A()) {
                    composer9.X(138128059);
                    Object onClick6 = composer9.L();
                    if (onClick6 == l2.m.a) {
                        onClick6 = new ToggleStateAction(mutableState, 29);
                        composer9.i0(onClick6);
                    }
                    composer9.p(false);
                    o4_2.j((oj.a_2) onClick6, null, false, null, null, null, notWritten("ComposableSingletons.composableLambda4"), composer9, 805306374, 510);
                    break;
                } else {
                    composer9.R();
                    break;
                }
            case 9:
                l2.r_2 composer10 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer10.A()) {
                    composer10.X(138252725);
                    Object onClick7 = composer10.L();
                    if (onClick7 == l2.m.a) {
                        // Case 9 and cases 12 onward build StateSetter instead of
                        // ToggleStateAction, here with index 0.
                        onClick7 = new StateSetter(mutableState, 0);
                        composer10.i0(onClick7);
                    }
                    composer10.p(false);
                    o4_2.j((oj.a_2) onClick7, null, false, null, null, null, notWritten("ComposableSingletons.composableLambda7"), composer10, 805306374, 510);
                    break;
                } else {
                    composer10.R();
                    break;
                }
            case 10:
                l2.r_2 composer11 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer11.A()) {
                    // Row holding the length hint and the character counter
                    h1.d0_2 modifierChain = q1_2.a;
                    // The measure policy, the local map from l(), the hash of composer field T and
                    // the modifier set are all computed before b0(). After the node step they are
                    // applied through l2.s_2.w, l2.s_2.o and l2.s_2.s, each with a z3.f_2 field.
                    n1_2 measurePolicy = l1_2.a(h1.i.g, z2.c_2.W, composer11, 6);
                    int hashCode = Long.hashCode(composer11.T);
                    o1_2 localMap = composer11.l();
                    z2.r_2 modifierSet = z2.a_2.c(composer11, modifierChain);
                    z3.z_2 composeNodeFactory = z3.f_2.b;
                    // b0() comes before the node step and p(true) after both text calls, so the
                    // two d7_2.b calls fall between them. When S is set, the node step calls
                    // k(factory); otherwise it calls l0().
                    composer11.b0();
                    if (composer11.S) {
                        composer11.k(composeNodeFactory);
                    } else {
                        composer11.l0();
                    }
                    l2.s_2.w(measurePolicy, composer11, z3.f_2.e);
                    l2.s_2.w(localMap, composer11, z3.f_2.d);
                    l2.s_2.o(composer11, hashCode, z3.f_2.f);
                    l2.s_2.s(composer11, z3.f_2.g);
                    l2.s_2.w(modifierSet, composer11, z3.f_2.c);
                    String str = "";
                    // The message is empty when the value is empty or exactly 64 characters long;
                    // a 10-character value gets "Le code fait 64 caractères".
                    if (((String) mutableState.getValue()).length() > 0 && ((String) mutableState.getValue()).length() != 64) {
                        str = "Le code fait 64 caract\u00e8res";
                    }
                    String str2 = str;
                    int length = ((String) mutableState.getValue()).length();
                    long transparent = g3.s_2.f;
                    // Lengths 1 to 63 get the 4293212469L colour, while 0 and 64 get g3.s_2.f. For
                    // 10 characters the message is set and coloured; for an empty value the
                    // message is the empty string in g3.s_2.f.
                    if (1 <= length && length < 64) {
                        textColor = g3.a0_2.d(4293212469L);
                    } else {
                        textColor = transparent;
                    }
                    d7_2.b(str2, null, textColor, v.e0_2.f(11), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 3072, 0, 131058);
                    // The counter is the current length followed by "/64", so a 10-character value
                    // reads "10/64", in the content colour with 0.5f.
                    d7_2.b(((String) mutableState.getValue()).length() + "/64", null, g3.s_2.b(0.5f, ThemeColors.contentColor), v.e0_2.f(11), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 3456, 0, 131058);
                    composer11.p(true);
                    break;
                } else {
                    composer11.R();
                    break;
                }
            case 11:
                l2.r_2 composer12 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer12.A()) {
                    // The flash icon vectors are built on first use and cached
                    if ((Boolean) mutableState.getValue()) {
                        // Which static field is read follows the state: true reads qj.a_2.c and
                        // false reads q6.f_2.d, each filled once when found null.
                        icon = qj.a_2.c;
                        if (icon == null) {
                            // The FlashOn vector is one filled path of eight list entries, the
                            // last being m3.j_2.c, added through m3.e_2.a before b() builds the
                            // vector.
                            m3.e_2 builder = new m3.e_2("Filled.FlashOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = m3.h0_2.a;
                            g3.q0_2 fill = new g3.q0_2(g3.s_2.b);
                            ArrayList list = new ArrayList<>(32);
                            list.add(new m3.n_2(7.0f, 2.0f));
                            list.add(new m3.z_2(11.0f));
                            list.add(new m3.t_2(3.0f));
                            list.add(new m3.z_2(9.0f));
                            list.add(new m3.u_2(7.0f, -12.0f));
                            list.add(new m3.t_2(-4.0f));
                            list.add(new m3.u_2(4.0f, -8.0f));
                            list.add(m3.j_2.c);
                            m3.e_2.a(builder, list, fill);
                            icon = builder.b();
                            qj.a_2.c = icon;
                        }
                    } else {
                        icon = q6.f_2.d;
                        if (icon == null) {
                            m3.e_2 builder = new m3.e_2("Filled.FlashOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int defaultFillType = m3.h0_2.a;
                            g3.q0_2 fill = new g3.q0_2(g3.s_2.b);
                            // The FlashOff path is built with m1_2 and holds two closed subpaths,
                            // each ended by f(); its node list pathBuilder.a is added with the
                            // fill.
                            m1_2 pathBuilder = new m1_2(2);
                            pathBuilder.p(3.27f, 3.0f);
                            pathBuilder.n(2.0f, 4.27f);
                            pathBuilder.o(5.0f, 5.0f);
                            pathBuilder.u(13.0f);
                            pathBuilder.m(3.0f);
                            pathBuilder.v(9.0f);
                            pathBuilder.o(3.58f, -6.14f);
                            pathBuilder.n(17.73f, 20.0f);
                            pathBuilder.n(19.0f, 18.73f);
                            pathBuilder.n(3.27f, 3.0f);
                            pathBuilder.f();
                            pathBuilder.p(17.0f, 10.0f);
                            pathBuilder.m(-4.0f);
                            pathBuilder.o(4.0f, -8.0f);
                            pathBuilder.l(7.0f);
                            pathBuilder.v(2.18f);
                            pathBuilder.o(8.46f, 8.46f);
                            pathBuilder.n(17.0f, 10.0f);
                            pathBuilder.f();
                            m3.e_2.a(builder, pathBuilder.a, fill);
                            icon = builder.b();
                            q6.f_2.d = icon;
                        }
                    }
                    // The tint is ThemeColors.accent when the state is true and g3.s_2.c when
                    // false, with "Flash" as the description; the state is read again here, after
                    // the vector was chosen.
                    f2.b(icon, "Flash", null, ((Boolean) mutableState.getValue()).booleanValue() ? ThemeColors.accent : g3.s_2.c, composer12, 48, 4);
                    break;
                } else {
                    composer12.R();
                    break;
                }
            case 12:
                l2.r_2 composer13 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer13.A()) {
                    composer13.X(1569280169);
                    Object onClick8 = composer13.L();
                    if (onClick8 == l2.m.a) {
                        // Cases 12, 13 and the default follow case 9, with StateSetter indexes 23,
                        // 24 and 27 and their own X keys.
                        onClick8 = new StateSetter(mutableState, 23);
                        composer13.i0(onClick8);
                    }
                    composer13.p(false);
                    o4_2.j((oj.a_2) onClick8, null, false, null, null, null, notWritten("ScannerSingletons.composableLambda10"), composer13, 805306374, 510);
                    break;
                } else {
                    composer13.R();
                    break;
                }
            case 13:
                l2.r_2 composer14 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer14.A()) {
                    composer14.X(1569366883);
                    Object onClick9 = composer14.L();
                    if (onClick9 == l2.m.a) {
                        onClick9 = new StateSetter(mutableState, 24);
                        composer14.i0(onClick9);
                    }
                    composer14.p(false);
                    o4_2.j((oj.a_2) onClick9, null, false, null, null, null, notWritten("ScannerSingletons.composableLambda13"), composer14, 805306374, 510);
                    break;
                } else {
                    composer14.R();
                    break;
                }
            default:
                l2.r_2 composer15 = (l2.r_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer15.A()) {
                    composer15.X(-121209046);
                    Object onClick10 = composer15.L();
                    if (onClick10 == l2.m.a) {
                        onClick10 = new StateSetter(mutableState, 27);
                        composer15.i0(onClick10);
                    }
                    composer15.p(false);
                    o4_2.j((oj.a_2) onClick10, null, false, null, null, null, notWritten("SharedSingletons.composableLambda3"), composer15, 805306374, 510);
                    break;
                } else {
                    composer15.R();
                    break;
                }
        }
        return unit;
    }

    /**
     * Indexes 6 to 9, 12, 13 and default are built by no app code, and the button contents they
     * named (the ones in the argument) are not in the code, so they are not written.
     */
    private static t2.e_2 notWritten(String content) {
        throw new IllegalStateException("AuthScreenLambda button content " + content + " not written");
    }
}
