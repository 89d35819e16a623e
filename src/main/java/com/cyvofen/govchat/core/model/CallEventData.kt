/*
 * Immutable record of a call event; group and recipient ids may be null, and duration defaults to
 * zero.
 */
package com.cyvofen.govchat.core.model

data class CallEventData(
    val callId: String,
    val isVideo: Boolean,
    val isGroup: Boolean,
    val groupId: String? = null,
    val initiatorId: String,
    val recipientId: String? = null,
    val status: String,
    val duration: Int = 0,
    val timestamp: Long
)
