package app.messaging

/**
 * Acquittement en attente.
 */
internal data class PendingAck(
    val type: String,
    val senderId: String,
    val messageId: String,
)
