/*
 * Wraps an upstream Flow so that collecting it collects the upstream through a CallTrackFlow built
 * around the downstream collector. The mode fixed at construction picks the integer variant that
 * wrapper gets, and collect reports either suspension or Unit.
 */
package app.rtc.media;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.work.dao.CallTrackFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class IndexedFlow implements Flow {

    // Selects the collector variant that wraps the downstream collector.
    public final int mode;

    public final Flow flow;

    public IndexedFlow(Flow flow, int mode) {
        this.mode = mode;
        this.flow = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode maps to the CallTrackFlow variant: 0 gives 1, 1 gives 7, 2 gives 8, 3 gives 9 and 4
        // gives 10; each collect call builds a new wrapper.
        switch (this.mode) {
            case 0:
                Object collect = this.flow.collect(new CallTrackFlow(flowCollector, 1), continuation);
                // COROUTINE_SUSPENDED is passed up as is, so the caller suspends; any other result
                // is dropped and Unit is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.flow.collect(new CallTrackFlow(flowCollector, 7), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                Object collect3 = this.flow.collect(new CallTrackFlow(flowCollector, 8), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                Object collect4 = this.flow.collect(new CallTrackFlow(flowCollector, 9), continuation);
                return collect4 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                Object collect5 = this.flow.collect(new CallTrackFlow(flowCollector, 10), continuation);
                return collect5 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            // Any other mode, negative ones included, lands here with variant 11, so mode 5 and
            // mode -1 both collect the same way.
            default:
                Object collect6 = this.flow.collect(new CallTrackFlow(flowCollector, 11), continuation);
                return collect6 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
        }
    }
}
