// Stand-in for WebRTC's RtpTransceiver (native library not loadable here): one media section of a
// session, with the receiver of its remote track.
package org.webrtc;

public class RtpTransceiver {
    public enum RtpTransceiverDirection { SEND_RECV, SEND_ONLY, RECV_ONLY, INACTIVE, STOPPED }

    public static final class RtpTransceiverInit {}

    private final String mid;
    private final MediaStreamTrack.MediaType mediaType;
    private final RtpReceiver receiver;
    private volatile boolean stopped;

    RtpTransceiver(String mid, MediaStreamTrack.MediaType mediaType, RtpReceiver receiver) {
        this.mid = mid;
        this.mediaType = mediaType;
        this.receiver = receiver;
    }

    public MediaStreamTrack.MediaType getMediaType() { return mediaType; }

    public String getMid() { return mid; }

    public RtpReceiver getReceiver() { return receiver; }

    public boolean isStopped() { return stopped; }

    public void stop() { stopped = true; }

    public void dispose() { receiver.dispose(); }
}
