/*
 * Abstract CapturerObserver holding a VideoSink. Capture start and stop are final no-ops, so
 * subclasses handle only the remaining callbacks.
 */
package pi;

import livekit.org.webrtc.VideoSink;
import livekit.org.webrtc.CapturerObserver;

public abstract class VideoSinkAdapter implements CapturerObserver {
    public VideoSink sink;

    @Override
    public final void onCapturerStarted(boolean success) {}

    @Override
    public final void onCapturerStopped() {}
}
