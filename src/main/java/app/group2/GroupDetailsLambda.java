/*
 * Two-argument callback holding up to five untyped values and a kind chosen by the constructor
 * used. Only kind 0 does work: it casts its fields back to their types and calls
 * CloseHelper.groupDetails with them, the composer and the flags. The fields are typed Object so
 * that one class can carry different argument shapes per kind.
 */
package app.group2;

import app.screens.CloseHelper;

import com.cyvofen.govchat.core.model.GroupDetailsUiState;

import l2.s_2;


public final class GroupDetailsLambda implements oj.e_2 {
    public final Object onBack;
    public final Object onConfirm;
    public final Object onEdit;
    public final Object onRemove;
    public final Object groupState;
    public final int flags;
    public final int kind;

    /**
     * The general constructor stores any values under any kind. With kind 0 the values must have
     * the types that invoke casts to, or invoke throws ClassCastException.
     */
    public GroupDetailsLambda(Object groupState, Object onBack, Object onConfirm, Object onEdit, Object onRemove, int flags, int kind) {
        this.kind = kind;
        this.groupState = groupState;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.flags = flags;
    }

    /**
     * This constructor fixes kind 0, and its parameter types match the casts in invoke, so objects
     * built here reach CloseHelper.groupDetails.
     */
    public GroupDetailsLambda(GroupDetailsUiState groupDetailsUiState, oj.a_2 onBack, oj.c_2 onEdit, oj.c_2 onRemove, oj.a_2 onConfirm, int flags) {
        this.kind = 0;
        this.groupState = groupDetailsUiState;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.onConfirm = onConfirm;
        this.flags = flags;
    }

    /**
     * This constructor fixes kind 1. It stores content in groupState and the two strings in
     * onConfirm and onEdit, so the field names do not describe these values.
     */
    public GroupDetailsLambda(t2.e_2 content, String onConfirm, String onEdit, oj.a_2 onBack, t2.e_2 onRemove, int flags) {
        this.kind = 1;
        this.groupState = content;
        this.onConfirm = onConfirm;
        this.onEdit = onEdit;
        this.onBack = onBack;
        this.onRemove = onRemove;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                // Bit 0 is set on the stored flags before s_2.z, so flags 4 becomes 5.
                CloseHelper.groupDetails((GroupDetailsUiState) this.groupState, (oj.a_2) this.onBack, (oj.c_2) this.onEdit, (oj.c_2) this.onRemove, (oj.a_2) this.onConfirm, (l2.r_2) composerObj, s_2.z(this.flags | 1));
                break;
            // Kind 1 is in pending/app/group2/GroupDetailsLambdaUnbuiltKinds.java, kinds 2, 3 and from 4 upward in
            // pending/app/group2/GroupDetailsLambdaLibraryCopies.java.
            default:
                throw new IllegalStateException("GroupDetailsLambda kind " + this.kind + " is not built");
        }
        return zi.y_2.a;
    }
}
