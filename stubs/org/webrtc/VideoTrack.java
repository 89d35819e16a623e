// Stand-in for WebRTC's VideoTrack (native library not loadable here): keeps its sinks; no frames
// reach them, as no media flows.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final CopyOnWriteArrayList<VideoSink> sinks = new CopyOnWriteArrayList<>();

    VideoTrack(String id) { super(id, VIDEO_TRACK_KIND); }

    public void addSink(VideoSink sink) {
        if (sink == null) throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        sinks.addIfAbsent(sink);
    }

    public void removeSink(VideoSink sink) { sinks.remove(sink); }

    @Override
    public void dispose() {
        sinks.clear();
        super.dispose();
    }
}
