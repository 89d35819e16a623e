/*
 * Holds the suspension state for the static ParticipantManager.updateParticipant; the constructor
 * sets neither manager nor session, so both public fields start null.
 */
package app.rtc.media;

import kotlin.coroutines.Continuation;

import gj.ContinuationImpl;

import ni.SignalSession;

public final class ParticipantUpdateContinuation extends ContinuationImpl {
    public ParticipantManager manager;
    public SignalSession session;
    public Object result;
    public int label;

    public ParticipantUpdateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for all five value arguments, leaving this object as the only state.
        return ParticipantManager.updateParticipant(null, null, null, null, null, this);
    }
}
