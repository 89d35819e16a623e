/*
 * Supplies the confirm and cancel content that ResetScreenLambda's non-zero kind passes to o4_2.h
 * and o4_2.b.
 */
package app.reset;

import t2.e_2;

public abstract class AuthMethodLambdas {

    public static final e_2 confirmButtonContent =
            new e_2(
                    false, -1120753949, DialogButtonContent.INSTANCE.getResetContent());

    public static final e_2 cancelButtonContent =
            new e_2(
                    false, 1596687201, DialogButtonContent.INSTANCE.getResetCancelContent());
}
