/*
 * Wraps one plaintext content object with a fixed selector so that one call through the
 * native-operation interface runs one of two static accessors on it.
 */
package signal;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.message.PlaintextContent;

public final class PlaintextContentOp implements FilterExceptions.ThrowingNativeOperation {

    public final int type;

    public final PlaintextContent content;

    public PlaintextContentOp(PlaintextContent plaintextContent, int type) {
        this.type = type;
        this.content = plaintextContent;
    }

    // Runs the content accessor selected by type.
    @Override
    public final Object run_2() {
        // Type 0 calls f; every other value, negatives included, calls D.
        switch (this.type) {
            case 0:
                return PlaintextContent.f(this.content);
            default:
                return PlaintextContent.D(this.content);
        }
    }
}
