/*
 * Suspension frame for CallTrackFlow.emit, with the same resume path as EmitContinuation. The
 * value it is resumed with is kept in value, and emit is entered again through this object.
 */
package app.call2;

import gj.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.work.dao.CallTrackFlow;

public final class EmitContinuationSecond extends ContinuationImpl {
    public final CallTrackFlow emitter;
    public int state;
    public Object value;

    public EmitContinuationSecond(CallTrackFlow emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // The sign bit on state marks the re-entry as a resumption before emit reads the frame.
        state |= Integer.MIN_VALUE;
        return emitter.emit(null, this);
    }
}
