/*
 * Defers a static PreKeyRecord call on one held record until run_2, where kind 0 selects D and
 * every other kind selects G, returning the result as is.
 */
package app.melleria.records;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.state.PreKeyRecord;

public final class PreKeyRecordOperation implements FilterExceptions.ThrowingNativeOperation {

    public final int kind;
    public final PreKeyRecord record;

    public PreKeyRecordOperation(int kind, PreKeyRecord record){
        this.kind = kind;
        this.record = record;
    }

    @Override
    public Object run_2(){
        switch (kind){
            case 0:
                return PreKeyRecord.D(this.record);
            default:
                return PreKeyRecord.G(this.record);
        }
    }
}
