/*
 * Wraps one decryption-error message with a fixed selector so that one call through the
 * native-operation interface runs one of three static accessors on it. Types 0 and 1 each pick
 * their own accessor, and every other value, negatives included, falls to the third.
 */
package signal;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.message.DecryptionErrorMessage;

public final class DecryptionErrorOp implements FilterExceptions.ThrowingNativeOperation {

    public final int type;

    /**
     * Held by reference, so the accessor sees the message as it is when run_2 runs.
     */
    public final DecryptionErrorMessage message;

    public DecryptionErrorOp(DecryptionErrorMessage decryptionErrorMessage, int type) {
        this.type = type;
        this.message = decryptionErrorMessage;
    }

    // Runs the message accessor selected by type.
    @Override
    public final Object run_2() {
        switch (this.type) {
            case 0:
                return DecryptionErrorMessage.D(this.message);
            case 1:
                return DecryptionErrorMessage.q(this.message);
            default:
                return DecryptionErrorMessage.F(this.message);
        }
    }
}
