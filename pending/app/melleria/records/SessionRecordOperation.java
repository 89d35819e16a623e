/*
 * Serves as both a void and a value-returning native operation over one SessionRecord: run ignores
 * kind and calls SessionRecord.J, while run_2 dispatches on kind.
 */
package app.melleria.records;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.state.SessionRecord;

public final class SessionRecordOperation implements FilterExceptions.ThrowingNativeVoidOperation,
        FilterExceptions.ThrowingNativeOperation {

    public final int kind;
    public final SessionRecord record;

    public SessionRecordOperation(SessionRecord record, int kind){
        this.kind = kind;
        this.record = record;
    }

    @Override
    public void run(){
        SessionRecord.J(this.record);
    }

    @Override
    public Object run_2(){
        switch (kind){
            case 1:
                return SessionRecord.I(this.record);
            case 2:
                return SessionRecord.E(this.record);
            case 3:
                return SessionRecord.D(this.record);
            // Kind 0 and every value outside 1 to 3 reach q, so 0 needs no case of its own.
            default:
                return SessionRecord.q(this.record);
        }
    }
}
