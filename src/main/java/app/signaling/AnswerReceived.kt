package app.signaling

/**
 * A remote SDP answer was received. [sdp] is the answer body.
 */
internal data class AnswerReceived(val sdp: String) : SignalingEvent()
