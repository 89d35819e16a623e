/*
 * Holds the suspension state for MultiFlowCollector.emit: resuming stores the incoming result,
 * sets the sign bit of label and calls emit again with a null value and this object.
 */
package app.rtc.media;

import kotlin.coroutines.Continuation;

import app.gesture.MultiFlowCollector;

import gj.ContinuationImpl;

public final class StateEmitContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final /* synthetic */ MultiFlowCollector collector;

    public StateEmitContinuation(MultiFlowCollector multiFlowCollector, Continuation continuation) {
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
