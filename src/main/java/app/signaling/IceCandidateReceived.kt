package app.signaling

/**
 * A remote ICE candidate was received. [candidate] is the candidate body.
 */
internal data class IceCandidateReceived(val candidate: String) : SignalingEvent()
