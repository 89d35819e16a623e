/*
 * Shared FlowCollector that accepts each emitted VideoTrack and finishes at once with Unit,
 * without suspending.
 */
package app.call2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.webrtc.VideoTrack;

import kotlin.Unit;

public final class VideoTrackCollector implements FlowCollector {
    public static final VideoTrackCollector INSTANCE = new VideoTrackCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any emitted value that is not a VideoTrack fails here with ClassCastException.
        VideoTrack track = (VideoTrack) value;
        return Unit.INSTANCE;
    }
}
