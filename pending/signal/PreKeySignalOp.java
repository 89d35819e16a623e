/*
 * Wraps one pre-key signal message with a fixed selector so that one call through the
 * native-operation interface runs one of six static accessors on it. Construction only stores the
 * two values, so the accessor runs later, when run_2 is called.
 */
package signal;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.message.PreKeySignalMessage;

public final class PreKeySignalOp implements FilterExceptions.ThrowingNativeOperation {

    public final int type;

    /**
     * Kept by reference, so run_2 works on the message as it stands when called.
     */
    public final PreKeySignalMessage message;

    public PreKeySignalOp(PreKeySignalMessage preKeySignalMessage, int type) {
        this.type = type;
        this.message = preKeySignalMessage;
    }

    // Runs the message accessor selected by type.
    @Override
    public final Object run_2() {
        // Types 0 to 4 each pick one accessor; any other value, including negatives and values
        // above 4, calls E.
        switch (this.type) {
            case 0:
                return PreKeySignalMessage.q(this.message);
            case 1:
                return PreKeySignalMessage.F(this.message);
            case 2:
                return PreKeySignalMessage.D(this.message);
            case 3:
                return PreKeySignalMessage.H(this.message);
            case 4:
                return PreKeySignalMessage.f(this.message);
            default:
                return PreKeySignalMessage.E(this.message);
        }
    }
}
