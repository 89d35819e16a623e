/*
 * Works like IndexedFlow but over a StateFlow: collecting routes each upstream value through a new
 * CallTrackFlow around the downstream collector, with the variant chosen by mode. Variants here
 * run from 2 to 6, none of which IndexedFlow uses.
 */
package app.rtc.media;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

import app.work.dao.CallTrackFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class IndexedStateFlow implements Flow {

    // Selects the collector variant that wraps the downstream collector.
    public final int mode;

    public final StateFlow flow;

    public IndexedStateFlow(StateFlow stateFlow, int mode) {
        this.mode = mode;
        this.flow = stateFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 maps to variant 2, and each following mode adds one, so mode 3 gives 5.
        switch (this.mode) {
            case 0:
                Object collect = this.flow.collect(new CallTrackFlow(flowCollector, 2), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.flow.collect(new CallTrackFlow(flowCollector, 3), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.flow.collect(new CallTrackFlow(flowCollector, 4), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.flow.collect(new CallTrackFlow(flowCollector, 5), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            // Every mode above 3 or below 0 ends here with variant 6.
            default:
                Object collect5 = this.flow.collect(new CallTrackFlow(flowCollector, 6), continuation);
                // Only the suspension marker is returned as is; anything else is reported as Unit.
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
        }
    }
}
