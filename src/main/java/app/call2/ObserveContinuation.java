/*
 * Suspension frame for CallEventCollector.showBusyThenReset. When resumed, it stores the result,
 * sets the sign bit of state and calls that method again with only this object.
 */
package app.call2;

import gj.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ObserveContinuation extends ContinuationImpl {
    public final CallEventCollector owner;
    public int state;
    public Object result;
    /**
     * Keeps a CallEventCollector across a suspension so the resumed call can reach it.
     */
    public CallEventCollector source;

    public ObserveContinuation(CallEventCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return owner.showBusyThenReset(this);
    }
}
