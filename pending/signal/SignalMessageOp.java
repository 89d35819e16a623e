/*
 * Wraps one signal message with a fixed selector so that one call through the native-operation
 * interface runs one of six static accessors on it, the choice made once at construction.
 */
package signal;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.message.SignalMessage;

public final class SignalMessageOp implements FilterExceptions.ThrowingNativeOperation {

    public final int type;

    public final SignalMessage message;

    public SignalMessageOp(SignalMessage signalMessage, int type) {
        this.type = type;
        this.message = signalMessage;
    }

    // Runs the message accessor selected by type.
    @Override
    public final Object run_2() {
        // Types 0 to 3 each pick their own accessor, type 4 picks H, and any other value,
        // negatives included, falls to E.
        switch (this.type) {
            case 0:
                return SignalMessage.G(this.message);
            case 1:
                return SignalMessage.q(this.message);
            case 2:
                return SignalMessage.f(this.message);
            case 3:
                return SignalMessage.F(this.message);
            case 4:
                return SignalMessage.H(this.message);
            default:
                return SignalMessage.E(this.message);
        }
    }
}
