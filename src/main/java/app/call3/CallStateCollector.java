/*
 * Collects flow values for a CallService and, depending on index, switches to the main dispatcher
 * to run a task on that service. Index 0 (String values) and index 1 (Unit values) run
 * CallServiceTask 2 or 3 while the service is started and not released. Any other index passes the
 * emitted string to an ActionSuspendLambda while the service is started and in a call. A value
 * that arrives outside those states is dropped, and Unit is returned.
 */
package app.call3;

import app.auth.ActionSuspendLambda;

import com.cyvofen.govchat.core.services.CallService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class CallStateCollector implements FlowCollector {
    public final int index;
    public final CallService service;

    public CallStateCollector(CallService service, int index) {
        this.index = index;
        this.service = service;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        switch (index) {
            case 0:
                {
                    String s = (String) o;
                    CallService service = this.service;
                    boolean started = service.started;
                    boolean released = service.released;
                    Object result;
                    // Both flags are read once, before the dispatcher switch, so the decision uses
                    // the state at the moment of emission.
                    if (started && !released) {
                        result = BuildersKt.withContext(Dispatchers.getMain(), new CallServiceTask(service, null, 2), continuation);
                        // When withContext suspends, the marker is passed up so the collecting
                        // coroutine suspends too; otherwise collection continues with Unit.
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            case 1:
                {
                    Unit unit = (Unit) o;
                    CallService service = this.service;
                    Object result;
                    if (service.started && !service.released) {
                        result = BuildersKt.withContext(Dispatchers.getMain(), new CallServiceTask(service, null, 3), continuation);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
            default:
                {
                    String s = (String) o;
                    CallService service = this.service;
                    boolean started = service.started;
                    boolean inCall = service.inCall;
                    Object result;
                    if (started && inCall) {
                        // Action 10 receives the emitted string, so this branch depends on the
                        // value itself and not only on the service state.
                        result = BuildersKt.withContext(Dispatchers.getMain(), new ActionSuspendLambda(service, s, null, 10), continuation);
                        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return result;
                        }
                    }
                    result = Unit.INSTANCE;
                    return result;
                }
        }
    }
}
