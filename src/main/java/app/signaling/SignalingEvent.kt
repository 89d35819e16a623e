package app.signaling

/**
 * A call-signaling message received from the peer: [OfferReceived], [AnswerReceived],
 * [IceCandidateReceived], [CameraStateReceived] or [HangupReceived].
 */
sealed class SignalingEvent
