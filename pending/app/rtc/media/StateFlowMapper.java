/*
 * Wraps a flow so that collecting it feeds the downstream collector through a MultiFlowCollector
 * that also holds an owner object. The mode decides three things together: whether the flow is
 * treated as a StateFlow, the type the owner must have, and the collector variant.
 */
package app.rtc.media;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import app.gesture.MultiFlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ni.FlowHolder;
import ni.SignalSession;
import ni.StateHolder;

import kotlin.Unit;

public final class StateFlowMapper implements Flow {

    // Selects the collector variant and the type of the owner object.
    public final int mode;

    public final Flow flow;

    public final Object owner;

    public StateFlowMapper(Flow flow, Object obj, int mode) {
        this.mode = mode;
        this.flow = flow;
        this.owner = obj;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 expects a SignalSession owner and variant 8, mode 1 a StateHolder and variant 9;
        // if mode and owner do not match, the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                Object collect = ((StateFlow) this.flow).collect(new MultiFlowCollector(8, flowCollector, (SignalSession) this.owner), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = ((StateFlow) this.flow).collect(new MultiFlowCollector(9, flowCollector, (StateHolder) this.owner), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            // Every other mode collects the plain Flow with a FlowHolder owner and variant 10, so
            // only this branch accepts a flow that is not a StateFlow.
            default:
                Object collect3 = this.flow.collect(new MultiFlowCollector(10, flowCollector, (FlowHolder) this.owner), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
        }
    }
}
