/*
 * Holds two native handle guards and a fixed selector so that one call through the
 * native-operation interface runs one of two static two-handle operations. Both guards are passed
 * in the order they were given to the constructor, so swapping the constructor arguments swaps
 * what each operation receives.
 */
package signal;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import org.signal.libsignal.protocol.message.SenderKeyMessage;
import org.signal.libsignal.protocol.state.SessionRecord;

public final class SessionRecordOp implements FilterExceptions.ThrowingNativeOperation {

    public final int type;

    public final org.signal.libsignal.internal.NativeHandleGuard guard;

    /**
     * Always passed second, after guard.
     */
    public final NativeHandleGuard otherGuard;

    public SessionRecordOp(org.signal.libsignal.internal.NativeHandleGuard nativeHandleGuard, NativeHandleGuard nativeHandleGuard2, int type) {
        this.type = type;
        this.guard = nativeHandleGuard;
        this.otherGuard = nativeHandleGuard2;
    }

    // Runs the two-handle operation selected by type.
    @Override
    public final Object run_2() {
        // Type 0 calls SenderKeyMessage.E and every other value calls SessionRecord.H, each with
        // guard first and otherGuard second.
        switch (this.type) {
            case 0:
                return SenderKeyMessage.E(this.guard, this.otherGuard);
            default:
                return SessionRecord.H(this.guard, this.otherGuard);
        }
    }
}
