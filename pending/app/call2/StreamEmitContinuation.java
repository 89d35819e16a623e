/*
 * Suspension frame for CallTrackFlow.emit, with the same resume path as EmitContinuation. It
 * stores the resume value and re-enters emit with a null item and this object.
 */
package app.call2;

import gj.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.work.dao.CallTrackFlow;

public final class StreamEmitContinuation extends ContinuationImpl {
    public final CallTrackFlow emitter;
    public int state;
    public Object value;

    public StreamEmitContinuation(CallTrackFlow emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit on state marks this call as a resumption of the saved frame.
        state |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
