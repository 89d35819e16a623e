/*
 * Wraps one SignedPreKeyRecord with a kind code and, when run_2 is called, dispatches to one of
 * five static SignedPreKeyRecord methods by that code.
 */
package app.melleria.records;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.state.SignedPreKeyRecord;

public final class SignedPreKeyRecordOperation implements FilterExceptions.ThrowingNativeOperation {

    public final int kind;

    public final SignedPreKeyRecord record;

    public SignedPreKeyRecordOperation(int kind, SignedPreKeyRecord record){
        this.kind = kind;
        this.record = record;
    }

    @Override
    public Object run_2(){
        switch (kind){
            case 0:
                return SignedPreKeyRecord.f(record);
            case 1:
                return SignedPreKeyRecord.q(record);
            case 2:
                return SignedPreKeyRecord.D(record);
            case 3:
                return SignedPreKeyRecord.I(record);
            // Kinds 0 to 3 have their own calls; 4 and any other value, negatives included, go to
            // J.
            default:
                return SignedPreKeyRecord.J(record);
        }
    }
}
