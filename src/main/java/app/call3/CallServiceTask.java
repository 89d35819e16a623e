/*
 * Implements five CallService actions as one coroutine body class, with index choosing the action.
 * create copies the task onto a new continuation and keeps the same service and index; invoke
 * builds that copy and runs invokeSuspend directly. None of the branches suspends, so each one
 * finishes synchronously and returns Unit. Index 0 stops the service, index 1 refreshes state,
 * indices 2 and 3 stop sounds and timers before refreshing, and any other value also ends an
 * active call.
 */
package app.call3;

import com.cyvofen.govchat.core.services.CallService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class CallServiceTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the action in invokeSuspend; every value other than 0 to 3 behaves like 4.
     */
    public final int index;
    public final CallService service;

    public CallServiceTask(CallService service, Continuation continuation, int index) {
        // Arity 2 matches the Function2 shape of a coroutine scope plus a continuation.
        super(2, continuation);
        this.index = index;
        this.service = service;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // Each copy keeps its index, except that indices outside 0 to 3 become 4, which runs the
        // same branch.
        switch (index) {
            case 0:
                return new CallServiceTask(service, continuation, 0);
            case 1:
                return new CallServiceTask(service, continuation, 1);
            case 2:
                return new CallServiceTask(service, continuation, 2);
            case 3:
                return new CallServiceTask(service, continuation, 3);
            default:
                return new CallServiceTask(service, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int taskIndex = index;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (taskIndex) {
            case 0:
                {
                    CallServiceTask task = (CallServiceTask) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    // The body never suspends, so Unit can be returned at once; an exception from
                    // invokeSuspend propagates to the caller.
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    CallServiceTask task = (CallServiceTask) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 2:
                {
                    CallServiceTask task = (CallServiceTask) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    CallServiceTask task = (CallServiceTask) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    CallServiceTask task = (CallServiceTask) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    task.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int taskIndex = index;
        Unit unit = Unit.INSTANCE;
        CallService service = this.service;
        switch (taskIndex) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine is resumed with a failure result, before any
                    // service state is touched.
                    ResultKt.throwOnFailure(o);
                    service.running.set(false);
                    service.stopSelf();
                    return unit;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(o);
                    MutableSharedFlow events = CallService.callEvents;
                    service.refreshState();
                    return unit;
                }
            case 2:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(o);
                    MutableSharedFlow events = CallService.callEvents;
                    service.stopSounds();
                    service.stopTimers();
                    service.refreshState();
                    return unit;
                }
            case 3:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(o);
                    MutableSharedFlow events = CallService.callEvents;
                    service.stopSounds();
                    service.stopTimers();
                    service.refreshState();
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(o);
                    MutableSharedFlow events = CallService.callEvents;
                    service.stopSounds();
                    service.stopTimers();
                    // Outside a call, this branch only refreshes state after silencing sounds and
                    // timers.
                    if (service.inCall) {
                        // End the running call: leave the foreground, report the call id and stop the service
                        service.playEndTone(300);
                        // Flag 1 is STOP_FOREGROUND_REMOVE, which also removes the foreground
                        // notification.
                        service.stopForeground(1);
                        // Clearing inCall means a repeated run of this branch takes the refresh
                        // path instead of ending the call twice.
                        service.inCall = false;
                        String callId = service.callId;
                        if (callId != null) {
                            // tryEmit does not suspend; it returns false when the shared flow
                            // cannot accept the value without suspending.
                            CallService.callEnded.tryEmit(callId);
                        }
                        // The call session is cleared before stopSelf, so it is already empty when
                        // the service stops.
                        CallSession.clear();
                        service.stopSelf();
                    } else {
                        service.refreshState();
                    }
                    return unit;
                }
        }
    }
}
