// Stand-in for WebRTC's RtpSender (native library not loadable here): a local track added to a
// peer connection.
package org.webrtc;

public class RtpSender {
    private final MediaStreamTrack track;

    RtpSender(MediaStreamTrack track) { this.track = track; }

    public MediaStreamTrack track() { return track; }

    public String id() { return track.id(); }
}
