/*
 * Suspension frame for InviteRepository.resolveInvite. The session field keeps a repository
 * reference across a suspension.
 */
package app.call.state;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import gj.ContinuationImpl;

import zi.Result;

public final class StopCallContinuation extends ContinuationImpl {
    public final InviteRepository owner;
    public int state;
    public Object result;
    public InviteRepository session;

    public StopCallContinuation(InviteRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        Object object = owner.resolveInvite(null, this);
        // If resolveInvite suspends again, the marker is returned as it is. A finished value is
        // wrapped with Result.box, so callers get a boxed result in that case.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Result.box(object);
    }
}
