/*
 * Wraps one sender-key message with a fixed selector so that one call through the native-operation
 * interface runs one of five static accessors on it, chosen when the op is built.
 */
package signal;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.message.SenderKeyMessage;

public final class SenderKeyMessageOp implements FilterExceptions.ThrowingNativeOperation {

    public final int type;

    public final SenderKeyMessage message;

    public SenderKeyMessageOp(SenderKeyMessage senderKeyMessage, int type) {
        this.type = type;
        this.message = senderKeyMessage;
    }

    // Runs the message accessor selected by type.
    @Override
    public final Object run_2() {
        // Types 0 to 3 each select one accessor; any other value, including negatives and numbers
        // above 3, calls H.
        switch (this.type) {
            case 0:
                return SenderKeyMessage.f(this.message);
            case 1:
                return SenderKeyMessage.G(this.message);
            case 2:
                return SenderKeyMessage.F(this.message);
            case 3:
                return SenderKeyMessage.D(this.message);
            default:
                return SenderKeyMessage.H(this.message);
        }
    }
}
