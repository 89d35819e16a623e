/*
 * Captures a kind, an id and a byte array, and on apply forwards them with the given long handle
 * to KyberPreKeyRecord.H, so the handle is the only value supplied at call time.
 */
package app.melleria.records;

import java.util.function.LongFunction;

import org.signal.libsignal.protocol.state.KyberPreKeyRecord;

public final class KyberRecordFunction implements LongFunction {

    public final int kind;
    public final long id;
    public final byte[] kyberKeyPair;

    public KyberRecordFunction(long id, int kind, byte[] kyberKeyPair){
        this.kind = kind;
        this.id = id;
        this.kyberKeyPair = kyberKeyPair;
    }

    @Override
    public Object apply(long handle){
        long id = this.id;
        byte[] kyberKeyPair = this.kyberKeyPair;
        return KyberPreKeyRecord.H(this.kind, id, handle, kyberKeyPair);
    }
}
