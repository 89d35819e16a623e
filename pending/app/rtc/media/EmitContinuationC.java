/*
 * Holds the suspension state for CallTrackFlow.emit; on resumption it records the result, flags
 * label's sign bit and re-enters emit, passing itself with a null value.
 */
package app.rtc.media;

import kotlin.coroutines.Continuation;

import app.work.dao.CallTrackFlow;

import gj.ContinuationImpl;

public final class EmitContinuationC extends ContinuationImpl {

    public Object result;

    public int label;

    public final /* synthetic */ CallTrackFlow collector;

    public EmitContinuationC(CallTrackFlow callTrackFlow, Continuation continuation) {
        super(continuation);
        this.collector = callTrackFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
