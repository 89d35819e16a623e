/*
 * Holds the suspension state for ParticipantManager.negotiate; resuming calls negotiate with four
 * nulls and this object.
 */
package app.rtc.media;

import gj.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import zi.Result;

public final class NegotiateContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final /* synthetic */ ParticipantManager manager;

    public NegotiateContinuation(ParticipantManager participantManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = participantManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object negotiated = this.manager.negotiate(null, null, null, null, this);
        // A finished result is wrapped with Result.box, while COROUTINE_SUSPENDED is returned
        // unwrapped, so the caller can tell suspension from completion.
        return negotiated == CoroutineSingletons.COROUTINE_SUSPENDED ? negotiated : Result.box(negotiated);
    }
}
