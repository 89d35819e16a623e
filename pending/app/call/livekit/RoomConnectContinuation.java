/*
 * Keeps connect's p1_2 source, LiveKit room, latest result and a state label across suspensions,
 * so RoomConnector.connect can be resumed with this one object.
 */
package app.call.livekit;

import app.chat3.p1_2;

import gj.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RoomConnectContinuation extends ContinuationImpl {

    public p1_2 source;
    public io.livekit.android.room.a_2 room;
    public Object result;
    public int label;

    public RoomConnectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null, so on re-entry connect has to take its saved state from
        // this object's fields.
        return RoomConnector.connect(
                null, null, this
        );
    }
}
