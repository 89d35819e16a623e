package app.webrtc.session

/**
 * A call's media session as the call screens hold it. [WebRtcSessionManager] (1:1 calls over
 * WebRTC) is the implementation built here; holders cast to it to reach its flows.
 */
interface CallSession
