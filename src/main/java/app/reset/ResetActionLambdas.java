/*
 * Wraps two DialogButtonContent values and the three ResetScreenContent singletons in e_2 holders,
 * each with its own fixed int. They are exposed under the names confirmButton, dismissButton,
 * icon, title and text.
 */
package app.reset;

import t2.e_2;

public abstract class ResetActionLambdas {

    public static final e_2 confirmButton =
            new e_2(false, 1668663370,
                    DialogButtonContent.INSTANCE.getDeleteAndContinueContent());

    public static final e_2 dismissButton =
            new e_2(false, -704708197,
                    DialogButtonContent.INSTANCE.getCancelTextContent());

    /**
     * icon, title and text map to ResetScreenContent kinds 0, 1 and 2: the f2.b branch, the single
     * heading string and the four-string group.
     */
    public static final e_2 icon =
            new e_2(false, 782477719,
                    ResetScreenContent.instance);

    public static final e_2 title =
            new e_2(false, 1862019766,
                    ResetScreenContent.instanceOtherAccount);

    public static final e_2 text =
            new e_2(false, -1353405483,
                    ResetScreenContent.instanceDelete);
}
