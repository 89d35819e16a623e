/*
 * Suspension frame for CallViewModel.resetOutgoingSession. The owner and lock fields keep the view
 * model and Mutex across a suspension, and invokeSuspend passes outer and this back into that
 * static method.
 */
package app.call2;

import gj.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class MutexLockContinuation extends ContinuationImpl {
    public final CallViewModel outer;
    public int state;
    public Object result;
    public CallViewModel owner;
    /**
     * Holds the Mutex across a suspension so that the resumed call can still reach it.
     */
    public Mutex lock;

    public MutexLockContinuation(CallViewModel outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return CallViewModel.resetOutgoingSession(outer, this);
    }
}
