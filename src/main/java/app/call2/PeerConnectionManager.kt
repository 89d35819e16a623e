package app.call2

import app.webrtc.session.WebRtcSessionManager

/** Releases a one-to-one call's WebRTC session when the whole call state is torn down. */
object PeerConnectionManager {
    /** Ends the session's call: stops its peer connection, media and tones and hangs up. */
    fun releaseSession(session: WebRtcSessionManager) {
        session.endCall()
    }
}
