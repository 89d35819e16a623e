/*
 * Resumption frame tied to one CallSignalCollector. invokeSuspend keeps the resumed value in
 * result, sets the sign bit of label and re-enters that collector's onConnectionState with itself.
 */
package app.messaging;

import gj.c_2;

import kotlin.coroutines.Continuation;

public final class ServiceCallContinuation extends c_2 {
    public int label;
    public Object result;
    public final CallSignalCollector service;

    public ServiceCallContinuation(CallSignalCollector callSignalCollector, Continuation continuation) {
        super(continuation);
        this.service = callSignalCollector;
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.onConnectionState(null, this);
    }
}
