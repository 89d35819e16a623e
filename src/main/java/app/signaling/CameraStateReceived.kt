package app.signaling

/**
 * The remote peer's camera state was received: [enabled] tells whether the camera of
 * [senderId] is on.
 */
internal data class CameraStateReceived(val senderId: String, val enabled: Boolean) : SignalingEvent()
