/*
 * Suspension frame for CallTrackFlow.emit. When resumed, it stores the incoming value and calls
 * emit again with null and this object.
 */
package app.call2;

import gj.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.work.dao.CallTrackFlow;

public final class EmitContinuation extends ContinuationImpl {
    public final CallTrackFlow emitter;
    public int state;
    public Object value;

    public EmitContinuation(CallTrackFlow emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets the sign bit of state, following the Kotlin coroutine convention, so that this call
        // counts as a resumption of the saved frame.
        state |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
