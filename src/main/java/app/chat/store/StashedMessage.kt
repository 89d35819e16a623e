/*
 * Immutable record of one message tied to a group and sender, holding its payload and timestamp.
 */
package app.chat.store

data class StashedMessage(
    val id: Long,
    val groupId: String,
    val senderId: String,
    val messageId: String,
    val payload: String,
    val timestamp: Long
)
