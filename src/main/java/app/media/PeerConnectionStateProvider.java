/*
 * Exposes the current WebRTC peer connection state of its implementer.
 */
package app.media;

import livekit.org.webrtc.PeerConnection;

public interface PeerConnectionStateProvider {
    PeerConnection.PeerConnectionState getPeerConnectionState();
}
