/*
 * Holds four shared t2.e_2 wrappers around GroupLabelLambda kinds 0 to 3, each with false and its
 * own fixed int.
 */
package app.group2;

import t2.e_2;

public abstract class GroupLambdas {
    public static final e_2 groupNewGroupButton = new e_2(false, 1146661766, GroupLabelLambda.newGroupTitle);
    public static final e_2 groupNameButton = new e_2(false, 584910215, GroupLabelLambda.groupTitleIcon);
    public static final e_2 groupInfoButton = new e_2(false, -885397371, GroupLabelLambda.groupNameLabel);
    public static final e_2 groupRemoveButton = new e_2(false, -318863737, GroupLabelLambda.groupNameIcon);
}
