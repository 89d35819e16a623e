/*
 * Holds the suspension state for ParticipantManager.runLocked: the Mutex, a boolean and four saved
 * values that must survive a suspension.
 */
package app.rtc.media;

import kotlinx.coroutines.sync.Mutex;

import gj.ContinuationImpl;

public final class LockContinuation extends ContinuationImpl {
    public int label;
    public Mutex mutex;
    public final ParticipantManager manager;
    public Object result, savedState1, savedState2, savedState3, savedState4;
    public boolean flag;

    public LockContinuation(ParticipantManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters runLocked with null and false as arguments, so on resumption it works from
        // this object's fields.
        return manager.runLocked(null, false, this);
    }
}
