/*
 * Holds the suspension state for ParticipantManager.close, whose result is boxed when the call
 * finishes without suspending.
 */
package app.rtc.media;

import gj.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import zi.Result;

public final class CloseContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final /* synthetic */ ParticipantManager manager;

    public CloseContinuation(ParticipantManager participantManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = participantManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters close with null and this object, so on
        // resumption close has only what this object holds.
        this.label |= Integer.MIN_VALUE;
        Object closed = this.manager.close(null, this);
        return closed == CoroutineSingletons.COROUTINE_SUSPENDED ? closed : Result.box(closed);
    }
}
