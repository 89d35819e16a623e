/*
 * Carries the values the static ParticipantManager.connect needs across a suspension: an object,
 * four strings, a long and an int, besides the label and result.
 */
package app.rtc.media;

import gj.ContinuationImpl;

// Suspended state of ParticipantManager.connect.
public final class ConnectContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public Object savedObject;

    public String firstText;

    public String secondText;

    public String thirdText;

    public String fourthText;

    public long savedLong;

    public int savedInt;

    public final /* synthetic */ ParticipantManager manager;

    public ConnectContinuation(ParticipantManager participantManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = participantManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every argument except the manager and this object is null or zero, so on resumption
        // connect can rely only on these fields; its return value comes back unboxed.
        return ParticipantManager.connect(this.manager, null, null, null, null, 0L, 0, this);
    }
}
