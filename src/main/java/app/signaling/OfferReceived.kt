package app.signaling

import com.cyvofen.govchat.core.model.IncomingOffer

/**
 * A remote SDP offer was received from the peer. [offer] is the received [IncomingOffer].
 */
internal data class OfferReceived(val offer: IncomingOffer) : SignalingEvent()
