/*
 * Holds a key pair, id, timestamp and byte array for one signed prekey, and on apply passes them
 * with the supplied long handle to SignedPreKeyRecord.F, returning its result.
 */
package app.melleria.records;

import java.util.function.LongFunction;

import org.signal.libsignal.protocol.ecc.ECKeyPair;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;

public final class SignedPreKeyFactory implements LongFunction {

    public final ECKeyPair keyPair;

    public final int id;

    public final long timestamp;

    public final byte[] privateKey;

    /**
     * Parameters arrive as id, timestamp, key pair, bytes, but F receives the key pair first.
     */
    public SignedPreKeyFactory(int id, long timestamp, ECKeyPair keyPair, byte[] privateKey){
        this.keyPair = keyPair;
        this.id = id;
        this.timestamp = timestamp;
        this.privateKey = privateKey;
    }

    @Override
    public Object apply(long handle){
        long timestamp = this.timestamp;
        byte[] privateKey = this.privateKey;
        return SignedPreKeyRecord.F(this.keyPair, this.id, timestamp, privateKey, handle);
    }
}
