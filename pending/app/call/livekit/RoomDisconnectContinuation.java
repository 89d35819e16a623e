/*
 * Keeps disconnect's p1_2 source, LiveKit room, latest result and a state label across
 * suspensions, so RoomConnector.disconnect can be resumed with this one object.
 */
package app.call.livekit;

import app.chat3.p1_2;

import gj.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RoomDisconnectContinuation extends ContinuationImpl {

    public p1_2 source;
    public io.livekit.android.room.a_2 room;
    public Object result;
    public int label;

    public RoomDisconnectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, so on re-entry disconnect has to take its saved state
        // from this object's fields.
        return RoomConnector.disconnect(
                null, null, this
        );
    }
}
