/*
 * Stores an AddContactViewModel and two callbacks, and replays one ComposeHelpers.AddContactScreen
 * call with them each time invoke runs. The composer comes from the invoke argument, and the
 * changed value comes from s_2.z.
 */
package app.invite;

import addcontact.AddContactViewModel;
import app.ui.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l2.r_2;
import l2.s_2;

/**
 * Re-invokes {@link ComposeHelpers#AddContactScreen} with the captured arguments on recomposition.
 */
public final class ContentSwitchInvoker implements Function2 {

    public final int kind;
    public final AddContactViewModel state;
    public final Function0 onAction;
    public final Function1 onDismiss;

    /**
     * The fourth argument is not stored; kind picks the switch branch in invoke.
     */
    public ContentSwitchInvoker(AddContactViewModel state, Function0 onAction, Function1 onDismiss, int dummy, int kind) {
        this.kind = kind;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // p1 must be an r_2 and p2 an Integer; a null p2 throws NullPointerException from
        // getClass.
        r_2 composer = (r_2) p1;
        ((Integer) p2).getClass();
        // Both branches make the same call, so kind 0 and any other kind give the same result. In
        // both, changed is s_2.z(1) and does not depend on p2.
        switch (kind) {
            case 0: {
                int changed = s_2.z(1);
                ComposeHelpers.AddContactScreen(state, onAction, onDismiss, composer, changed);
                break;
            }
            default: {
                int changed = s_2.z(1);
                ComposeHelpers.AddContactScreen(state, onAction, onDismiss, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
