/*
 * Composable-style callback that picks one ContactUtilsKt screen by kind and forwards the two
 * stored callbacks and the composer to it. The changed argument is unboxed but not used. The
 * result always comes from s_2.z with a fixed number.
 */
package app.group2;

import app.contacts.ContactUtilsKt;

import l2.s_2;

import zi.y_2;

public final class ActionLambda implements oj.e_2 {
    public final int kind;
    public final oj.a_2 onPrimary;
    public final oj.a_2 onSecondary;

    /**
     * The flags argument is accepted but not stored.
     */
    public ActionLambda(int flags, int kind, oj.a_2 onPrimary, oj.a_2 onSecondary) {
        this.kind = kind;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed;
        int kind = this.kind;
        l2.r_2 composer = (l2.r_2) composerObj;
        ((Integer) changedObj).intValue();
        // Kind 0 calls createGroupScreen with s_2.z(1), kind 2 calls resetConfirmationDialog with
        // s_2.z(49), and any other kind throws IllegalStateException.
        switch (kind) {
            case 0:
                changed = s_2.z(1);
                ContactUtilsKt.createGroupScreen(this.onPrimary, this.onSecondary, composer, changed);
                break;
            case 2:
                changed = s_2.z(49);
                ContactUtilsKt.resetConfirmationDialog(this.onPrimary, this.onSecondary, composer, changed);
                break;
            // Kinds 1, 3 and above 3 are in pending/app/group2/ActionLambdaUnbuiltKinds.java.
            default:
                throw new IllegalStateException("ActionLambda kind " + kind + " is not built");
        }
        return y_2.a;
    }
}
