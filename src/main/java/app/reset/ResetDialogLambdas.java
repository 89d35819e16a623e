/*
 * Provides the two o4_2 content values used by ResetScreenLambda kind 0, each a
 * DialogButtonContent value held in an e_2.
 */
package app.reset;

import t2.e_2;

public abstract class ResetDialogLambdas {

    public static final e_2 deleteWarningLambda =
            new e_2(false, 442744803, DialogButtonContent.INSTANCE.getDeleteContent());

    public static final e_2 deleteConfirmLambda =
            new e_2(false, 563573985, DialogButtonContent.INSTANCE.getCancelContent());
}
