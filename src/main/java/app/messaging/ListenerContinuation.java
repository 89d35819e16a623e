/*
 * Resumption frame for the static CallSignaling.handleSignal. invokeSuspend saves the resumed
 * value in result, sets the sign bit of label and calls back into handleSignal with this object.
 */
package app.messaging;

import gj.c_2;

import kotlin.coroutines.Continuation;

public final class ListenerContinuation extends c_2 {
    public int label;
    public Object result;

    public CallSignaling listener;

    public ListenerContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // gj.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CallSignaling callSignaling = CallSignaling.INSTANCE;
        return CallSignaling.handleSignal(null, this);
    }
}
