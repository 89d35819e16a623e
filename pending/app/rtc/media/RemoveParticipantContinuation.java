/*
 * Holds the suspension state for ParticipantManager.removeParticipant: resuming stores the result,
 * sets label's sign bit and calls removeParticipant with two nulls and this object, returning its
 * value unboxed.
 */
package app.rtc.media;

import gj.ContinuationImpl;

public final class RemoveParticipantContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final /* synthetic */ ParticipantManager manager;

    public RemoveParticipantContinuation(ParticipantManager participantManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = participantManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.removeParticipant(null, null, this);
    }
}
