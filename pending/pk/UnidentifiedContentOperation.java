/*
 * Wraps an UnidentifiedSenderMessageContent with an operation id, so one ThrowingNativeOperation
 * can run one of seven static calls on it. Id 0 goes to SealedSessionCipher.b, and ids 1 to 5 each
 * go to their own UnidentifiedSenderMessageContent method.
 */
package pk;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.metadata.SealedSessionCipher;
import org.signal.libsignal.metadata.protocol.UnidentifiedSenderMessageContent;

public final class UnidentifiedContentOperation implements FilterExceptions.ThrowingNativeOperation {
    public final int operationId;
    public final UnidentifiedSenderMessageContent content;

    public UnidentifiedContentOperation(UnidentifiedSenderMessageContent content, int operationId) {
        this.operationId = operationId;
        this.content = content;
    }

    /**
     * Any id outside 0 to 5, such as 6 or -1, falls to the default and returns
     * UnidentifiedSenderMessageContent.H of the content.
     */
    @Override
    public final Object run_2() {
        switch (this.operationId) {
            case 0:
                return SealedSessionCipher.b(this.content);

            case 1:
                return UnidentifiedSenderMessageContent.D(content);
            case 2:
                return UnidentifiedSenderMessageContent.G(this.content);
            case 3:
                return UnidentifiedSenderMessageContent.F(this.content);
            case 4:
                return UnidentifiedSenderMessageContent.q(this.content);
            case 5:
                return UnidentifiedSenderMessageContent.f(this.content);
            default:
                return UnidentifiedSenderMessageContent.H(this.content);
        }
    }
}
