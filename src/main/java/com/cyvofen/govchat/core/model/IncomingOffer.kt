package com.cyvofen.govchat.core.model

/**
 * Stores information about an incoming call offer.
 */
data class IncomingOffer(
    val senderId: String,
    val senderName: String = "",
    val sdp: String,
    val isVideoCall: Boolean,
    val timestamp: Long = System.currentTimeMillis()
)
