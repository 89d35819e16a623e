/*
 * Resumes CallTrackFlow.emit: it saves the resumed value in result, marks label with its sign bit,
 * and hands itself back to emit along with a null value.
 */
package app.rtc.media;

import kotlin.coroutines.Continuation;

import app.work.dao.CallTrackFlow;

import gj.ContinuationImpl;

public final class EmitContinuationF extends ContinuationImpl {

    public Object result;

    public int label;

    public final /* synthetic */ CallTrackFlow collector;

    public EmitContinuationF(CallTrackFlow callTrackFlow, Continuation continuation) {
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
