package app.signaling

/**
 * The remote peer identified by [senderId] hung up.
 */
internal data class HangupReceived(val senderId: String) : SignalingEvent()
