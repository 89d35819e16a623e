/*
 * Lets either a call-message item or the group call content be passed around as a two-argument
 * function. The constructor used sets branch. invoke then casts the shared Object fields back to
 * the types that constructor stored and calls the matching renderer. It passes the first argument
 * as l2.r_2 and 1 through l2.s_2.z.
 */
package app.chat2;

import com.cyvofen.govchat.core.model.CallMessageData;
import groupcall.GroupCallViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.screen.ComposeScreens;
import app.ui.shared.AppUtils;

/**
 * Function object with two shapes. Branch 0 forwards to AppUtils.callMessageItem and branch 1 to
 * GroupCallScreens.GroupCallContent (the group call screen). The fields are shared by both shapes, so their names only fit
 * branch 0.
 */
public final class CallMessageContentLambda implements Function2 {
    public final int branch;
    /**
     * Holds CallMessageData in branch 0 and GroupCallViewModel in branch 1.
     */
    public final Object callMessage;
    /**
     * Holds a Function0 in branch 0 and the second String in branch 1.
     */
    public final Object onDismiss;
    /**
     * Holds a z2.r_2 in branch 0 and the first String in branch 1.
     */
    public final Object modifier;
    public final boolean isOutgoing;
    public final boolean showStatus;
    public final Function0 onRetry;

    /**
     * function0 is stored as onRetry and function02 as onDismiss, the order in which
     * callMessageItem receives them.
     */
    public CallMessageContentLambda(CallMessageData callMessageData, z2.r_2 modifier, boolean z, boolean z2, Function0 function0, Function0 function02, int i4) {
        this.branch = 0;
        this.callMessage = callMessageData;
        this.modifier = modifier;
        this.isOutgoing = z;
        this.showStatus = z2;
        this.onRetry = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0:
                ((Integer)obj2).getClass();
                int n5 = l2.s_2.z(1);
                AppUtils.callMessageItem((CallMessageData)this.callMessage, (z2.r_2)this.modifier, this.isOutgoing, this.showStatus, this.onRetry, (Function0)this.onDismiss, (l2.r_2)obj, n5);
                return unit;
            default:
                ((Integer)obj2).getClass();
                int n6 = l2.s_2.z(1);
                // These casts succeed only because branch 1 is set by the second constructor
                // alone, which stores a view model and two Strings in these fields.
                app.groupcallscreen.GroupCallScreens.GroupCallContent((GroupCallViewModel)this.callMessage, (String)this.modifier, (String)this.onDismiss, this.isOutgoing, this.showStatus, this.onRetry, (l2.r_2)obj, n6);
                return unit;
        }
    }

    public CallMessageContentLambda(GroupCallViewModel groupCallViewModel, String string, String string2, boolean z, boolean z2, Function0 function0, int n) {
        this.branch = 1;
        this.callMessage = groupCallViewModel;
        this.modifier = string;
        this.onDismiss = string2;
        this.isOutgoing = z;
        this.showStatus = z2;
        this.onRetry = function0;
    }
}
