/*
 * Holds the suspension state for CallTrackFlow.emit; invokeSuspend stores the result, sets label's
 * sign bit and calls emit with null and this object, returning whatever emit returns.
 */
package app.rtc.media;

import kotlin.coroutines.Continuation;

import app.work.dao.CallTrackFlow;

import gj.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final /* synthetic */ CallTrackFlow collector;

    public FlowEmitContinuation(CallTrackFlow callTrackFlow, Continuation continuation) {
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
