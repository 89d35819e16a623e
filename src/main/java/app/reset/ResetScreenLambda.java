/*
 * Builds the body of two reset confirmation dialogs as a Function2 that takes the composer and the
 * changed int. Kind 0 is the full reset and any other kind is the authentication-method change.
 * Both branches issue the same calls: an outer group with a danger f2.b call and a title, a
 * weighted group holding the explanation and a nested warning group, then a last group with o4_2.h
 * and o4_2.b receiving onConfirm and onCancel. They differ only in strings and in the content
 * passed to the two o4_2 calls, from ResetDialogLambdas for kind 0 and AuthMethodLambdas
 * otherwise, so edits to the calls must be made in both branches.
 */
package app.reset;

import g3.a0_2;

import h1.d0_2;
import h1.i;
import h1.l1_2;
import h1.n1_2;
import h1.q1_2;
import h1.u_2;
import h1.w0_2;
import h1.w_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;
import app.ui.compose.o4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l2.o1_2;
import l2.r_2;
import l2.s_2;

import o4.k;

import app.ui.theme.ThemeColors;

import v.e0_2;

import z2.o_2;

import z3.z_2;

/**
 * invoke never calls onConfirm or onCancel itself; it only hands them to o4_2.h and o4_2.b.
 */
public final class ResetScreenLambda implements Function2 {
    /**
     * 0 selects the full-reset branch; every other value, not only 1, selects the
     * authentication-method branch.
     */
    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * Parameter order differs from field order: the first Function0 becomes onConfirm, the second
     * becomes onCancel, and the int, given last, becomes kind.
     */
    public ResetScreenLambda(Function0 function0, Function0 function1, int i) {
        this.kind = i;
        this.onConfirm = function0;
        this.onCancel = function1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                r_2 composer = (r_2) composerArg;

                // With changed = 2, 2 & 3 = 2, so when A() is true only R runs and no group is
                // opened. A changed value of 1 or 3 fails the test, so the whole dialog is issued
                // even if A() would be true.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                    return Unit.INSTANCE;
                }

                // q1_2.a is read once and used three times: as the base of the outer modifier, as
                // the base of the warning-group modifier, and as is for the last group. Changing
                // it therefore affects all three.
                d0_2 fillWithPadding = q1_2.a;
                // The outer modifier is built inside out. q1_2.d applies 0.0f and 480 to q1_2.a,
                // d3.f_2.b adds p1.e_2.a(16), b1.r_2.f adds ThemeColors.surface with a0_2.b, and
                // h1.c_2.s wraps the whole with 24. Each call receives the previous result, so the
                // nesting order is part of the value.
                z2.r_2 fillModifier = h1.c_2.s(
                        b1.r_2.f(
                                d3.f_2.b(q1_2.d(fillWithPadding, 0.0f, 480, 1), p1.e_2.a(16)),
                                ThemeColors.surface,
                                a0_2.b),
                        24);

                // u_2.a turns i.c and z2.c_2.a0 into the w_2 written to slot e of the outer group.
                w_2 measurePolicy = u_2.a(
                        i.c,
                        z2.c_2.a0,
                        composer,
                        48);

                // Each of the four groups reads its hash, locals and materialized modifier before
                // its b0. For example, T = 0x200000005 gives Long.hashCode 2 ^ 5 = 7.
                int hashCode = Long.hashCode(composer.T);
                o1_2 compositionLocals = composer.l();
                z2.r_2 materialized = z2.a_2.c(composer, fillModifier);

                // Reading z3.g_2.T makes the JVM initialize z3.g_2 if needed. The setFactory read
                // right after is reused by the three later groups of this branch instead of being
                // read again.
                z3.g_2.T.getClass();
                z_2 setFactory = z3.f_2.b;
                // Every group follows the same steps: b0, then k(setFactory) when composer.S is
                // true or l0 otherwise, then writes to the z3.f_2 slots. The four b0 calls here
                // are matched by four p(true) calls further down.
                composer.b0();
                if (composer.S) composer.k(setFactory);
                else composer.l0();

                // The outer group writes slots e, d, f, g, c through s_2.w, s_2.o and s_2.s. The
                // inner groups make the same writes but pass slots f and g together to f0.d_2.t.
                s_2.w(measurePolicy, composer, z3.f_2.e);
                s_2.w(compositionLocals, composer, z3.f_2.d);
                s_2.o(composer, Integer.valueOf(hashCode), z3.f_2.f);
                s_2.s(composer, z3.f_2.g);
                s_2.w(materialized, composer, z3.f_2.c);

                // f0.e_2.A() is passed with a q1_2.h modifier of 48 and ThemeColors.danger.
                // ResetScreenContent kind 0 makes the same call shape with a.a_2.E() and 32.
                f2.b(
                        f0.e_2.A(),
                        null,
                        q1_2.h(o_2.a, 48),
                        ThemeColors.danger,
                        composer,
                        3504,
                        0);

                // h1.c_2.d is called between content calls with q1_2.b modifiers of 16, 12, 8 and
                // 24, and once with q1_2.l and 8 inside the warning group.
                h1.c_2.d(
                        composer,
                        q1_2.b(o_2.a, 16));

                // Title of the full-reset branch, "complete reset", in textPrimary at e0_2.f(18)
                // with k.f.
                d7_2.b(
                        "Réinitialisation complète",
                        null,
                        ThemeColors.textPrimary,
                        e0_2.f(18),
                        null,
                        k.f,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200070,
                        0,
                        131026);

                h1.c_2.d(
                        composer,
                        q1_2.b(o_2.a, 12));

                // The weight given to w0_2 must be greater than zero, as the message states. This
                // literal check and the 1.0f passed to w0_2 below must change together.
                if (!(1.0f > 0.0f)) {
                    i1.a_2.a("invalid weight; must be greater than zero");
                }

                // b1.r_2.s joins the w0_2 weight 1.0f, built with false as its second argument,
                // with b1.r_2.p(composer). The result is the modifier of the group that holds the
                // explanation and the warning group.
                z2.r_2 weightedModifier = b1.r_2.s(
                        new w0_2(1.0f, false),
                        b1.r_2.p(composer));

                // Like the outer group this uses i.c, but with z2.c_2.Z and 0 in place of
                // z2.c_2.a0 and 48.
                w_2 rowPolicy = u_2.a(
                        i.c,
                        z2.c_2.Z,
                        composer,
                        0);

                int hashCode2 = Long.hashCode(composer.T);
                o1_2 compositionLocals2 = composer.l();
                z2.r_2 materialized2 = z2.a_2.c(composer, weightedModifier);

                // The factory read for the outer group is passed to k here, not read again from
                // z3.f_2.b.
                composer.b0();
                if (composer.S) composer.k(setFactory);
                else composer.l0();

                s_2.w(rowPolicy, composer, z3.f_2.e);
                s_2.w(compositionLocals2, composer, z3.f_2.d);
                // f0.d_2.t receives the hash as a plain int together with z3.f_2.f and z3.f_2.g,
                // the two slots the outer group set separately through s_2.o and s_2.s.
                f0.d_2.t(hashCode2, composer, z3.f_2.f, composer, z3.f_2.g);
                s_2.w(materialized2, composer, z3.f_2.c);

                // The explanation, in textSecondary at e0_2.f(13), lists what is deleted and says
                // a new account is needed. It is the only d7_2.b call here that fills the
                // alignment slot, from Material3MoreCalls.textAlignOf(new v4.k(5)), and the
                // e0_2.f(18) slot after it. Its trailing ints, 3462, 6 and 129522, also differ
                // from the other calls.
                d7_2.b(
                        "Cette action est irréversible.\n\n"
                                + "Toutes vos données locales seront supprimées :\n"
                                + "• Messages et conversations\n"
                                + "• Clés de chiffrement\n"
                                + "• Paramètres de sécurité\n\n"
                                + "Vous devrez créer un nouveau compte.",
                        null,
                        ThemeColors.textSecondary,
                        e0_2.f(13),
                        null,
                        null,
                        null,
                        0L,
                        app.ui.compose.Material3MoreCalls.textAlignOf(new v4.k(5)),
                        e0_2.f(18),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3462,
                        6,
                        129522);

                h1.c_2.d(
                        composer,
                        q1_2.b(o_2.a, 8));

                // The warning modifier starts from q1_2.a and adds d3.f_2.b with p1.e_2.a(8), then
                // a color from g3.s_2.b with 0.15f and ThemeColors.danger, then h1.c_2.s with 12.
                z2.r_2 warningBoxModifier = h1.c_2.s(
                        b1.r_2.f(
                                d3.f_2.b(fillWithPadding, p1.e_2.a(8)),
                                g3.s_2.b(0.15f, ThemeColors.danger),
                                a0_2.b),
                        12);

                // l1_2.a returns an n1_2, unlike the u_2.a w_2 of the first two groups; here it
                // takes i.a and z2.c_2.X.
                n1_2 rowPolicy2 = l1_2.a(
                        i.a,
                        z2.c_2.X,
                        composer,
                        48);

                int hashCode3 = Long.hashCode(composer.T);
                o1_2 compositionLocals3 = composer.l();
                z2.r_2 materialized3 = z2.a_2.c(composer, warningBoxModifier);

                // The warning group opens while the weighted group is still open, so it is nested
                // inside it.
                composer.b0();
                if (composer.S) composer.k(setFactory);
                else composer.l0();

                s_2.w(rowPolicy2, composer, z3.f_2.e);
                s_2.w(compositionLocals3, composer, z3.f_2.d);
                f0.d_2.t(hashCode3, composer, z3.f_2.f, composer, z3.f_2.g);
                s_2.w(materialized3, composer, z3.f_2.c);

                // Same danger f2.b call as at the top, with 16 instead of 48.
                f2.b(
                        f0.e_2.A(),
                        null,
                        q1_2.h(o_2.a, 16),
                        ThemeColors.danger,
                        composer,
                        3504,
                        0);

                h1.c_2.d(
                        composer,
                        q1_2.l(o_2.a, 8));

                // Warning line in danger at e0_2.f(12) with k.d; both branches use this same
                // sentence saying messages cannot be recovered.
                d7_2.b(
                        "Les messages ne pourront pas être récupérés.",
                        null,
                        ThemeColors.danger,
                        e0_2.f(12),
                        null,
                        k.d,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200070,
                        0,
                        131026);

                // Closes the warning group, the innermost one still open.
                composer.p(true);
                // Closes the weighted group, so the next h1.c_2.d call and the last group belong
                // to the outer group and come after the explanation.
                composer.p(true);

                h1.c_2.d(
                        composer,
                        q1_2.b(o_2.a, 24));

                // The last group uses l1_2.a with i.g(12) and z2.c_2.W, and its modifier is q1_2.a
                // unchanged.
                n1_2 rowPolicy3 = l1_2.a(
                        i.g(12),
                        z2.c_2.W,
                        composer,
                        6);

                int hashCode4 = Long.hashCode(composer.T);
                o1_2 compositionLocals4 = composer.l();
                z2.r_2 materialized4 = z2.a_2.c(composer, fillWithPadding);

                composer.b0();
                if (composer.S) composer.k(setFactory);
                else composer.l0();

                s_2.w(rowPolicy3, composer, z3.f_2.e);
                s_2.w(compositionLocals4, composer, z3.f_2.d);
                f0.d_2.t(hashCode4, composer, z3.f_2.f, composer, z3.f_2.g);
                s_2.w(materialized4, composer, z3.f_2.c);

                // Both o4_2 calls get q1_2.b applied to h1.o1_2.a() with 48. h1.o1_2.a is called
                // again for the second call, so the two modifiers are built separately.
                z2.r_2 confirmModifier = q1_2.b(h1.o1_2.a(), 48);

                Function0 onConfirm = this.onConfirm;

                // o4_2.h gets onConfirm, p1.e_2.a(12) and ResetDialogLambdas.deleteWarningLambda,
                // which wraps getDeleteContent.
                o4_2.h(
                        onConfirm,
                        confirmModifier,
                        false,
                        p1.e_2.a(12),
                        null,
                        null,
                        null,
                        ResetDialogLambdas.deleteWarningLambda,
                        composer,
                        805306368,
                        500);

                z2.r_2 cancelModifier = q1_2.b(h1.o1_2.a(), 48);

                Function0 onCancel = this.onCancel;

                // Only o4_2.b gets an h2.d0_2.a value built from ThemeColors.danger. Despite its
                // name, deleteConfirmLambda wraps getCancelContent and is the content paired with
                // onCancel.
                o4_2.b(
                        onCancel,
                        cancelModifier,
                        false,
                        p1.e_2.a(12),
                        h2.d0_2.a(ThemeColors.danger, 0L, 0L, 0L, composer, 14),
                        null,
                        null,
                        null,
                        ResetDialogLambdas.deleteConfirmLambda,
                        composer,
                        805306368,
                        484);

                // Closes the last group.
                composer.p(true);
                // Closes the outer group; after this all four groups are closed and invoke returns
                // Unit.
                composer.p(true);

                return Unit.INSTANCE;
            }
            // Runs for every kind other than 0. It repeats the kind 0 calls step for step,
            // differing only in the title string, the explanation string and the AuthMethodLambdas
            // content for the two o4_2 calls.
            default: {
                r_2 composer = (r_2) composerArg;

                // Same skip test as kind 0: changed & 3 == 2 together with A() leads to R and an
                // early Unit return, with no group opened.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                    return Unit.INSTANCE;
                }

                // The same q1_2.a value is again the base for the outer, warning and last-group
                // modifiers.
                d0_2 fillWithPadding = q1_2.a;
                z2.r_2 fillModifier = h1.c_2.s(
                        b1.r_2.f(
                                d3.f_2.b(q1_2.d(fillWithPadding, 0.0f, 480, 1), p1.e_2.a(16)),
                                ThemeColors.surface,
                                a0_2.b),
                        24);

                w_2 measurePolicy = u_2.a(
                        i.c,
                        z2.c_2.a0,
                        composer,
                        48);

                int hashCode = Long.hashCode(composer.T);
                o1_2 compositionLocals = composer.l();
                z2.r_2 materialized = z2.a_2.c(composer, fillModifier);

                z3.g_2.T.getClass();
                z_2 setFactory = z3.f_2.b;
                // As in kind 0, the factory read here is reused by the three later b0 groups of
                // this branch.
                composer.b0();
                if (composer.S) composer.k(setFactory);
                else composer.l0();

                s_2.w(measurePolicy, composer, z3.f_2.e);
                s_2.w(compositionLocals, composer, z3.f_2.d);
                s_2.o(composer, Integer.valueOf(hashCode), z3.f_2.f);
                s_2.s(composer, z3.f_2.g);
                s_2.w(materialized, composer, z3.f_2.c);

                f2.b(
                        f0.e_2.A(),
                        null,
                        q1_2.h(o_2.a, 48),
                        ThemeColors.danger,
                        composer,
                        3504,
                        0);

                h1.c_2.d(
                        composer,
                        q1_2.b(o_2.a, 16));

                // Title of the authentication-method branch, "change method".
                d7_2.b(
                        "Changer de méthode",
                        null,
                        ThemeColors.textPrimary,
                        e0_2.f(18),
                        null,
                        k.f,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200070,
                        0,
                        131026);

                h1.c_2.d(
                        composer,
                        q1_2.b(o_2.a, 12));

                // The weight check and the 1.0f passed to w0_2 must change together, as in kind 0.
                if (!(1.0f > 0.0f)) {
                    i1.a_2.a("invalid weight; must be greater than zero");
                }

                z2.r_2 weightedModifier = b1.r_2.s(
                        new w0_2(1.0f, false),
                        b1.r_2.p(composer));

                w_2 rowPolicy = u_2.a(
                        i.c,
                        z2.c_2.Z,
                        composer,
                        0);

                int hashCode2 = Long.hashCode(composer.T);
                o1_2 compositionLocals2 = composer.l();
                z2.r_2 materialized2 = z2.a_2.c(composer, weightedModifier);

                composer.b0();
                if (composer.S) composer.k(setFactory);
                else composer.l0();

                s_2.w(rowPolicy, composer, z3.f_2.e);
                s_2.w(compositionLocals2, composer, z3.f_2.d);
                f0.d_2.t(hashCode2, composer, z3.f_2.f, composer, z3.f_2.g);
                s_2.w(materialized2, composer, z3.f_2.c);

                // The explanation lists the same three deleted items as kind 0, then names the two
                // authentication choices offered afterwards.
                d7_2.b(
                        "Changer de méthode d'authentification réinitialisera toutes vos données locales :\n\n"
                                + "• Messages et conversations\n"
                                + "• Clés de chiffrement\n"
                                + "• Paramètres de sécurité\n\n"
                                + "Vous pourrez ensuite choisir entre YubiKey ou mot de passe.",
                        null,
                        ThemeColors.textSecondary,
                        e0_2.f(13),
                        null,
                        null,
                        null,
                        0L,
                        app.ui.compose.Material3MoreCalls.textAlignOf(new v4.k(5)),
                        e0_2.f(18),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3462,
                        6,
                        129522);

                h1.c_2.d(
                        composer,
                        q1_2.b(o_2.a, 8));

                z2.r_2 warningBoxModifier = h1.c_2.s(
                        b1.r_2.f(
                                d3.f_2.b(fillWithPadding, p1.e_2.a(8)),
                                g3.s_2.b(0.15f, ThemeColors.danger),
                                a0_2.b),
                        12);

                n1_2 rowPolicy2 = l1_2.a(
                        i.a,
                        z2.c_2.X,
                        composer,
                        48);

                int hashCode3 = Long.hashCode(composer.T);
                o1_2 compositionLocals3 = composer.l();
                z2.r_2 materialized3 = z2.a_2.c(composer, warningBoxModifier);

                // The warning group opens inside the still-open weighted group, exactly as in kind
                // 0.
                composer.b0();
                if (composer.S) composer.k(setFactory);
                else composer.l0();

                s_2.w(rowPolicy2, composer, z3.f_2.e);
                s_2.w(compositionLocals3, composer, z3.f_2.d);
                f0.d_2.t(hashCode3, composer, z3.f_2.f, composer, z3.f_2.g);
                s_2.w(materialized3, composer, z3.f_2.c);

                f2.b(
                        f0.e_2.A(),
                        null,
                        q1_2.h(o_2.a, 16),
                        ThemeColors.danger,
                        composer,
                        3504,
                        0);

                h1.c_2.d(
                        composer,
                        q1_2.l(o_2.a, 8));

                d7_2.b(
                        "Les messages ne pourront pas être récupérés.",
                        null,
                        ThemeColors.danger,
                        e0_2.f(12),
                        null,
                        k.d,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        200070,
                        0,
                        131026);

                // Closes the warning group.
                composer.p(true);
                // Closes the weighted group, returning to the outer group for the last h1.c_2.d
                // call and the final group.
                composer.p(true);

                h1.c_2.d(
                        composer,
                        q1_2.b(o_2.a, 24));

                n1_2 rowPolicy3 = l1_2.a(
                        i.g(12),
                        z2.c_2.W,
                        composer,
                        6);

                int hashCode4 = Long.hashCode(composer.T);
                o1_2 compositionLocals4 = composer.l();
                z2.r_2 materialized4 = z2.a_2.c(composer, fillWithPadding);

                composer.b0();
                if (composer.S) composer.k(setFactory);
                else composer.l0();

                s_2.w(rowPolicy3, composer, z3.f_2.e);
                s_2.w(compositionLocals4, composer, z3.f_2.d);
                f0.d_2.t(hashCode4, composer, z3.f_2.f, composer, z3.f_2.g);
                s_2.w(materialized4, composer, z3.f_2.c);

                z2.r_2 confirmModifier = q1_2.b(h1.o1_2.a(), 48);

                Function0 onConfirm = this.onConfirm;

                // o4_2.h gets AuthMethodLambdas.confirmButtonContent, which wraps getResetContent,
                // in place of deleteWarningLambda.
                o4_2.h(
                        onConfirm,
                        confirmModifier,
                        false,
                        p1.e_2.a(12),
                        null,
                        null,
                        null,
                        AuthMethodLambdas.confirmButtonContent,
                        composer,
                        805306368,
                        500);

                z2.r_2 cancelModifier = q1_2.b(h1.o1_2.a(), 48);

                Function0 onCancel = this.onCancel;

                // o4_2.b gets AuthMethodLambdas.cancelButtonContent, which wraps
                // getResetCancelContent, with the same danger-based h2.d0_2.a value as kind 0.
                o4_2.b(
                        onCancel,
                        cancelModifier,
                        false,
                        p1.e_2.a(12),
                        h2.d0_2.a(ThemeColors.danger, 0L, 0L, 0L, composer, 14),
                        null,
                        null,
                        null,
                        AuthMethodLambdas.cancelButtonContent,
                        composer,
                        805306368,
                        484);

                // Closes the last group.
                composer.p(true);
                // Closes the outer group, so all four groups of this branch are closed before Unit
                // is returned.
                composer.p(true);

                return Unit.INSTANCE;
            }
        }
    }
}
