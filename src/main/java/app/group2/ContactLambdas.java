/*
 * Holds four shared t2.e_2 wrappers, each built with false, a fixed int and one content lambda.
 * Three wrap GroupLabelLambda instances and one wraps the leave-group button.
 */
package app.group2;

import t2.e_2;

public abstract class ContactLambdas {
    public static final e_2 contactPrimaryButton = new e_2(false, -1931762755, GroupLabelLambda.groupInfoTitle);
    public static final e_2 contactSecondaryButton = new e_2(false, -1435363586, GroupLabelLambda.groupInfoIcon);
    public static final e_2 contactIcon = new e_2(false, -72677046, LeaveGroupButtonKt.getLeaveGroupButton());
    public static final e_2 contactRemoveButton = new e_2(false, -1191473673, GroupLabelLambda.removeLabel);
}
