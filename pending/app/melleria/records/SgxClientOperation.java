/*
 * Stores one untyped target and casts it separately in each of its three methods, so the target's
 * runtime type decides which method can run without a ClassCastException: e_2 for q, Instant for
 * apply, SgxClient for run_2.
 */
package app.melleria.records;

import java.time.Instant;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.state.SessionRecord;
import org.signal.libsignal.sgxsession.SgxClient;

import v.e_2;

public final class SgxClientOperation implements FilterExceptions.ThrowingLongFunction, b5.j_2, FilterExceptions.ThrowingNativeOperation {

    public final Object target;

    public SgxClientOperation(Object target){
        this.target = target;
    }

    @Override
    public Object q(b5.i callback){
        e_2 listener = (e_2) this.target;
        // Writes the callback into the listener's c field in place.
        listener.c = callback;
        return "RequestCompleteListener[" + listener + "]";
    }

    @Override
    public Object apply(long handle){
        return SessionRecord.L((Instant) this.target, handle);
    }

    @Override
    public Object run_2(){
        return SgxClient.f((SgxClient) this.target);
    }
}
