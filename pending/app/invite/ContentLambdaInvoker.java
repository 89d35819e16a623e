/*
 * Holds every argument of one ComposeHelpers.ContactsContent call so that the same call can be
 * made again. The constructor stores an InviteInfo, an int flag, eight callbacks and two bit
 * fields. Each invoke passes all of them, plus the composer it receives, straight to
 * ContactsContent. Only the changed value is worked out anew on each call.
 */
package app.invite;

import app.model.InviteInfo;
import app.ui.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l2.r_2;
import l2.s_2;

/**
 * Re-invokes {@link ComposeHelpers#ContactsContent} with the captured arguments on recomposition.
 */
public final class ContentLambdaInvoker implements Function2 {

    /**
     * All fields are final and set once by the constructor, so every invoke passes the same state,
     * flags, callbacks and defaultBits.
     */
    public final InviteInfo state;
    public final int flags;
    public final Function1 onAction;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function1 onCancel;
    public final Function1 onSelect;
    public final Function1 onLeading;
    public final Function0 onTrailing;
    public final Function0 onExtra;
    public final int changedBits;
    public final int defaultBits;

    public ContentLambdaInvoker(InviteInfo state, int flags, Function1 onAction, Function0 onDismiss, Function0 onConfirm, Function1 onCancel, Function1 onSelect, Function1 onLeading, Function0 onTrailing, Function0 onExtra, int changedBits, int defaultBits) {
        this.state = state;
        this.flags = flags;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
        this.onExtra = onExtra;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an r_2 and p2 an Integer, or a ClassCastException is thrown; a null p2 throws
        // NullPointerException from getClass. Beyond this check, p2's value is not used.
        r_2 composer = (r_2) p1;
        ((Integer) p2).getClass();
        // Bit 0 is forced on before the value goes to s_2.z: changedBits 6 becomes 7, while 7
        // stays 7.
        int changed = s_2.z(this.changedBits | 1);
        ComposeHelpers.ContactsContent(this.state, this.flags, this.onAction, this.onDismiss, this.onConfirm, this.onCancel, this.onSelect, this.onLeading, this.onTrailing, this.onExtra, composer, changed, this.defaultBits);
        return Unit.INSTANCE;
    }
}
