/*
 * Supplies three stateless Function2 singletons whose kind picks which block of composer calls
 * invoke issues. Kind 0 makes one f2.b call in ThemeColors.danger, and kind 1 passes one heading
 * string, "different account detected". Any other kind wraps four strings in a b0/p(true) group;
 * they say the device holds another account's data and that messages, call history and encryption
 * keys will be deleted, irreversibly. Each branch casts the first argument to r_2 and the second
 * to Number, so callers must pass them in that order. ResetActionLambdas wraps the singletons as
 * icon, title and text.
 */
package app.reset;

import h1.i;
import h1.q1_2;
import h1.u_2;
import h1.w_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;

import kotlin.Unit;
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
 * Holds no state apart from kind, so the three static instances can be shared; a new instance with
 * any other kind runs the default branch.
 */
public final class ResetScreenContent implements Function2 {

    public static final ResetScreenContent instance = new ResetScreenContent(0);

    public static final ResetScreenContent instanceOtherAccount = new ResetScreenContent(1);

    public static final ResetScreenContent instanceDelete = new ResetScreenContent(2);
    /**
     * Only 0 and 1 have their own cases, so 2 and every other value take the default branch.
     */
    public final int kind;

    public ResetScreenContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                r_2 composer = (r_2) composerArg;

                // Nothing changed and the composer may skip this group
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                    return Unit.INSTANCE;
                }

                f2.b(
                        a.a_2.E(),
                        null,
                        q1_2.h(o_2.a, 32),
                        ThemeColors.danger,
                        composer,
                        3504,
                        0);
                return Unit.INSTANCE;
            }
            case 1: {
                r_2 composer = (r_2) composerArg;

                // Same skip test as kind 0. With changed = 6, 6 & 3 = 2, so when A() is true only
                // R runs and the string is not passed on. With changed = 7 the low bits are 3, and
                // the call below always runs.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                    return Unit.INSTANCE;
                }

                // Heading in ThemeColors.textPrimary with k.f. The other slots are passed null,
                // 0L, 0 or false, followed by the composer and three fixed ints.
                d7_2.b(
                        "Compte différent détecté",
                        null,
                        ThemeColors.textPrimary,
                        0L,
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
                        196998,
                        0,
                        131034);
                return Unit.INSTANCE;
            }
            // Reached by kind 2 and by any kind other than 0 and 1; it is the only branch here
            // that calls b0 and p(true).
            default: {
                r_2 composer = (r_2) composerArg;

                // The skip test comes before any other call, so a skipped pass never calls b0 and
                // needs no matching p(true).
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.R();
                    return Unit.INSTANCE;
                }

                // u_2.a builds a w_2 from i.g(8) and z2.c_2.Z. That value, the composer locals and
                // the materialized o_2.a modifier are all read before b0 and written into the
                // group after it.
                w_2 measurePolicy =
                        u_2.a(i.g(8), z2.c_2.Z, composer, 6);
                // Long.hashCode folds the 64-bit composer.T into an int as (int)(T ^ (T >>> 32)).
                // For example, T = 0x100000002 gives 1 ^ 2 = 3.
                int hashCode = Long.hashCode(composer.T);
                o1_2 compositionLocals = composer.l();
                z2.r_2 modifier = z2.a_2.c(composer, o_2.a);
                // Reading z3.g_2.T makes the JVM initialize class z3.g_2 if it is not yet
                // initialized, before z3.f_2.b is read.
                z3.g_2.T.getClass();
                z_2 setFactory = z3.f_2.b;

                // b0 comes first. Then, when composer.S is true, the factory is passed to k;
                // otherwise l0 is called. In either case the five writes that follow go to the
                // same group.
                composer.b0();
                if (composer.S) composer.k(setFactory);
                else composer.l0();

                // The writes use the z3.f_2 slots in the order e, d, f, g, c, as every group in
                // ResetScreenLambda does. s_2.o receives the hash boxed with Integer.valueOf.
                s_2.w(
                        measurePolicy, composer, z3.f_2.e);
                s_2.w(
                        compositionLocals, composer, z3.f_2.d);
                s_2.o(composer, Integer.valueOf(hashCode),
                        z3.f_2.f);
                s_2.s(composer, z3.f_2.g);
                s_2.w(modifier, composer, z3.f_2.c);

                // The four strings go out in order: the notice in textPrimary, the explanation in
                // textSecondary at e0_2.f(13), the list at e0_2.f(12), and the warning in danger
                // with k.d.
                d7_2.b(
                        "Cet appareil contient des données d'un autre compte.",
                        null,
                        ThemeColors.textPrimary,
                        0L,
                        null,
                        null,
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
                        390,
                        0,
                        131066);

                d7_2.b(
                        "Pour continuer avec le nouveau compte, les données suivantes seront supprimées :",
                        null,
                        ThemeColors.textSecondary,
                        e0_2.f(13),
                        null,
                        null,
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
                        3462,
                        0,
                        131058);

                // The three list items are one string joined by \n, so they take a single d7_2.b
                // call rather than one per item.
                d7_2.b(
                        "• Tous les messages et conversations\n"
                                + "• L'historique des appels\n"
                                + "• Les clés de chiffrement",
                        null,
                        ThemeColors.textSecondary,
                        e0_2.f(12),
                        null,
                        null,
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
                        3462,
                        0,
                        131058);

                // Only this string and the kind 1 heading pass a k weight constant; here it is k.d
                // rather than k.f.
                d7_2.b(
                        "Cette action est irréversible",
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

                // This is the only p(true) in the branch, and it pairs with its single b0; kinds 0
                // and 1 call neither.
                composer.p(true);

                return Unit.INSTANCE;
            }
        }
    }
}
