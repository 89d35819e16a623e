/*
 * Suspension frame for InviteRepository.createInvite. It re-enters that method with 0 and this
 * object.
 */
package app.call.state;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import gj.ContinuationImpl;

import zi.Result;

public final class StartCallContinuation extends ContinuationImpl {
    public final InviteRepository owner;
    public int state;
    public Object result;
    public int label;

    public StartCallContinuation(InviteRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // This frame sets the sign bit on label, not on state, before re-entering createInvite.
        this.label |= Integer.MIN_VALUE;
        Object object = owner.createInvite(0, this);
        // COROUTINE_SUSPENDED is passed through unchanged so the suspension travels to the caller.
        // Any other value is wrapped with Result.box.
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Result.box(object);
    }
}
