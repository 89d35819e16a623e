/*
 * Holds the suspension state for ParticipantManager.updateParticipants, which takes only this
 * object; resuming records the result, flags label's sign bit and re-enters it.
 */
package app.rtc.media;

import java.util.Iterator;

import gj.ContinuationImpl;

import ni.SignalSession;

public final class ParticipantsContinuation extends ContinuationImpl {

    public ParticipantManager savedManager;

    /**
     * Lets an Iterator, with the current manager and session, outlive a suspension.
     */
    public Iterator iterator;

    public SignalSession session;

    public Object result;

    public int label;

    public final /* synthetic */ ParticipantManager manager;

    public ParticipantsContinuation(ParticipantManager participantManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = participantManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.updateParticipants(this);
    }
}
