/*
 * Lets CallTrackFlow.emit suspend and resume: invokeSuspend keeps the incoming result, sets
 * label's high bit and calls emit again with null and this continuation.
 */
package app.rtc.media;

import kotlin.coroutines.Continuation;

import app.work.dao.CallTrackFlow;

import gj.ContinuationImpl;

public final class EmitContinuationD extends ContinuationImpl {

    public Object result;

    public int label;

    public final /* synthetic */ CallTrackFlow collector;

    public EmitContinuationD(CallTrackFlow callTrackFlow, Continuation continuation) {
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
