// Stand-in for WebRTC's RtpReceiver (native library not loadable here): the remote track of one
// media section of the remote description.
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) { this.track = track; }

    public MediaStreamTrack track() { return track; }

    public String id() { return track.id(); }

    public void dispose() { track.dispose(); }
}
