/*
 * Suspension frame for CallViewModel.noAnswerTimeout. When resumed, it stores the result, flags
 * state with the sign bit and re-enters the static method with outer and this.
 */
package app.call2;

import gj.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class StateContinuation extends ContinuationImpl {
    public final CallViewModel outer;
    public int state;
    public Object result;
    /**
     * Keeps the CallViewModel across a suspension so that it is still available after resuming.
     */
    public CallViewModel owner;

    public StateContinuation(CallViewModel outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return CallViewModel.noAnswerTimeout(outer, this);
    }
}
