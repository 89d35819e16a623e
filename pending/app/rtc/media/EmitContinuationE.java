/*
 * Holds the suspension state for CallTrackFlow.emit, re-entering it with null and this object
 * after storing the result and setting the sign bit of label.
 */
package app.rtc.media;

import kotlin.coroutines.Continuation;

import app.work.dao.CallTrackFlow;

import gj.ContinuationImpl;

public final class EmitContinuationE extends ContinuationImpl {

    public Object result;

    public int label;

    public final /* synthetic */ CallTrackFlow collector;

    public EmitContinuationE(CallTrackFlow callTrackFlow, Continuation continuation) {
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
