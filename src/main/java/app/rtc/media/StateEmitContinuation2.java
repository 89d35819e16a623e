/*
 * Lets MultiFlowCollector.emit suspend and resume; invokeSuspend saves the resumed value, marks
 * label with its high bit and re-enters emit with null and this continuation, returning emit's
 * result.
 */
package app.rtc.media;

import kotlin.coroutines.Continuation;

import app.gesture.MultiFlowCollector;

import gj.ContinuationImpl;

public final class StateEmitContinuation2 extends ContinuationImpl {

    public Object result;

    public int label;

    public final /* synthetic */ MultiFlowCollector collector;

    public StateEmitContinuation2(MultiFlowCollector multiFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = multiFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
