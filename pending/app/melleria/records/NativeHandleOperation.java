/*
 * Runs one static record call on a held NativeHandleGuard, chosen by kind: 0 calls PreKeyRecord.f,
 * 1 calls SessionRecord.G, and any other value calls SessionRecord.K.
 */
package app.melleria.records;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.NativeHandleGuard;
import org.signal.libsignal.protocol.state.PreKeyRecord;
import org.signal.libsignal.protocol.state.SessionRecord;

public final class NativeHandleOperation implements FilterExceptions.ThrowingNativeOperation {

    public final int kind;
    public final NativeHandleGuard handle;

    /**
     * Takes the guard first and the kind second, the reverse of KyberRecordOperation and
     * PreKeyRecordOperation.
     */
    public NativeHandleOperation(NativeHandleGuard deriveHandle, int kind){
        this.kind = kind;
        this.handle = deriveHandle;
    }

    @Override
    public Object run_2(){
        switch (kind){
            case 0:
                return PreKeyRecord.f(this.handle);
            case 1:
                return SessionRecord.G(this.handle);
            default:
                return SessionRecord.K(this.handle);
        }
    }
}
