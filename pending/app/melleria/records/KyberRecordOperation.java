/*
 * Wraps one KyberPreKeyRecord and a kind code as a throwing native operation; run_2 uses that code
 * to pick which static KyberPreKeyRecord method receives the record.
 */
package app.melleria.records;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.state.KyberPreKeyRecord;

public final class KyberRecordOperation implements FilterExceptions.ThrowingNativeOperation {

    public final int kind;
    public final KyberPreKeyRecord record;

    public KyberRecordOperation(int kind, KyberPreKeyRecord record){
        this.kind = kind;
        this.record = record;
    }

    @Override
    public Object run_2(){
        switch(kind){
            case 0:
                return KyberPreKeyRecord.F(record);
            case 1:
                return KyberPreKeyRecord.D(record);
            case 2:
                return KyberPreKeyRecord.f(record);
            case 3:
                return KyberPreKeyRecord.E(record);
            // Every kind outside 0 to 3, negatives included, falls through to q.
            default:
                return KyberPreKeyRecord.q(record);
        }
    }
}
