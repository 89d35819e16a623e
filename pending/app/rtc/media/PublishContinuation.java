/*
 * Holds the suspension state for ParticipantManager.publish; on resumption it calls publish with
 * two nulls and itself.
 */
package app.rtc.media;

import gj.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import zi.Result;

public final class PublishContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final /* synthetic */ ParticipantManager manager;

    public PublishContinuation(ParticipantManager participantManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = participantManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object published = this.manager.publish(null, null, this);
        // Any value other than COROUTINE_SUSPENDED goes through Result.box, so callers receive a
        // boxed result; the marker itself passes through untouched.
        return published == CoroutineSingletons.COROUTINE_SUSPENDED ? published : Result.box(published);
    }
}
