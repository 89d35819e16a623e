/*
 * Packs a byte array and an operation id into one object that can serve as any of four
 * FilterExceptions callback types. The caller picks the interface and the id picks the static call
 * made on the bytes. The array is held by reference and passed as it is to every call. Each switch
 * ends in a default branch, so an id a method does not list still runs that method's last call
 * rather than failing.
 */
package pk;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.metadata.SealedSessionCipher;
import org.signal.libsignal.protocol.groups.state.SenderKeyRecord;
import org.signal.libsignal.protocol.message.DecryptionErrorMessage;
import org.signal.libsignal.protocol.message.PlaintextContent;
import org.signal.libsignal.protocol.message.PreKeySignalMessage;
import org.signal.libsignal.protocol.message.SenderKeyDistributionMessage;
import org.signal.libsignal.protocol.message.SenderKeyMessage;
import org.signal.libsignal.protocol.message.SignalMessage;
import org.signal.libsignal.protocol.state.KyberPreKeyRecord;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.SessionRecord;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;
import org.signal.libsignal.sgxsession.SgxClient;

public final class ProtocolDeserializeOperation implements FilterExceptions.ThrowingNativeOperation, FilterExceptions.ThrowingNativeLongOperation, FilterExceptions.ThrowingLongFunction, FilterExceptions.ThrowingLongConsumer {
    /**
     * Read by apply, run_2 and run_3 but not by accept. For example, id 7 through run_3 calls
     * SenderKeyMessage.q, while id 7 through run_2 falls to PlaintextContent.q.
     */
    public final int operationId;
    public final byte[] data;

    public ProtocolDeserializeOperation(byte[] data, int operationId) {
        this.operationId = operationId;
        this.data = data;
    }

    /**
     * Always hands the long and the bytes to SgxClient.E, whatever operationId holds.
     */
    @Override
    public void accept(long value) {
        SgxClient.E(value, this.data);
    }

    /**
     * Only id 13 selects SgxClient.G. Every other id, 0 included, takes SgxClient.q, and both
     * calls get the long argument and the bytes.
     */
    @Override
    public Object apply(long value) {
        switch (this.operationId) {
            case 13:
                return SgxClient.G(value, data);
            default:
                return SgxClient.q(value, data);
        }
    }

    /**
     * Ids 0 and 2 have their own calls. Id 1, id 3 and any other id return PlaintextContent.q of
     * the bytes.
     */
    @Override
    public Object run_2() {
        switch (this.operationId) {
            case 0:
                return SealedSessionCipher.c(this.data);
            case 2:
                return DecryptionErrorMessage.G(this.data);
            default:
                return PlaintextContent.q(this.data);
        }
    }

    /**
     * Ids 1, 3 and 5 through 11 each map to a static call returning a long. Ids 4, 12 and any
     * unlisted id end at SignedPreKeyRecord.H.
     */
    @Override
    public long run_3() {
        switch (this.operationId) {
            case 1:
                return SenderKeyRecord.f(this.data);
            case 3:
                return DecryptionErrorMessage.E(this.data);
            case 5:
                return PreKeySignalMessage.G(this.data);
            case 6:
                return SenderKeyDistributionMessage.F(this.data);
            case 7:
                return SenderKeyMessage.q(this.data);
            case 8:
                return SignalMessage.I(this.data);
            case 9:
                return KyberPreKeyRecord.G(this.data);
            case 10:
                return PreKeyRecord.E(this.data);
            case 11:
                return SessionRecord.F(this.data);
            default:
                return SignedPreKeyRecord.H(this.data);
        }
    }
}
