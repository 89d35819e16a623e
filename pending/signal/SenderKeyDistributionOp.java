/*
 * Wraps one sender-key distribution message with a fixed selector so that one call through the
 * native-operation interface runs one of six static accessors on it. The object is immutable once
 * built, so calling run_2 repeatedly calls the same accessor on the same message each time.
 */
package signal;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.message.SenderKeyDistributionMessage;

public final class SenderKeyDistributionOp implements FilterExceptions.ThrowingNativeOperation {

    public final int type;

    /**
     * Kept by reference; the accessor receives this exact object each time run_2 runs.
     */
    public final SenderKeyDistributionMessage message;

    public SenderKeyDistributionOp(SenderKeyDistributionMessage senderKeyDistributionMessage, int type) {
        this.type = type;
        this.message = senderKeyDistributionMessage;
    }

    // Runs the message accessor selected by type.
    @Override
    public final Object run_2() {
        // Types 0 to 4 each select one accessor, and every other value, negatives included, calls
        // D.
        switch (this.type) {
            case 0:
                return SenderKeyDistributionMessage.H(this.message);
            case 1:
                return SenderKeyDistributionMessage.G(this.message);
            case 2:
                return SenderKeyDistributionMessage.q(this.message);
            case 3:
                return SenderKeyDistributionMessage.f(this.message);
            case 4:
                return SenderKeyDistributionMessage.E(this.message);
            default:
                return SenderKeyDistributionMessage.D(this.message);
        }
    }
}
