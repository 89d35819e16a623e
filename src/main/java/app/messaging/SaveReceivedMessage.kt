package app.messaging

import app.chat.store.InsertResult
import app.chat.store.MessageDao
import com.cyvofen.govchat.core.model.MessageStatus

/**
 * Stores a decrypted incoming message under [conversationId] (the group id for group messages,
 * else the sender) as DELIVERED, and acknowledges it to the sender once it is stored (or was
 * already stored), as the control-message paths of processIncomingMessage do. [groupId] is not
 * stored here: insertMessage sets group_id itself when [conversationId] is a known group.
 */
suspend fun saveReceivedMessage(
    rawContent: String,
    conversationId: String,
    senderId: String,
    timestamp: Long,
    messageId: String,
    replyToId: String?,
    replyToContent: String?,
    replyToSenderName: String?,
    expiresAt: Long?,
    groupId: String?
) {
    val result = MessageDao.insertMessage(
        contactId = conversationId,
        realSenderId = senderId,
        content = rawContent,
        isFromMe = false,
        timestamp = timestamp,
        messageId = messageId,
        status = MessageStatus.DELIVERED,
        replyToId = replyToId,
        replyToContent = replyToContent,
        replyToSender = replyToSenderName,
        expiresAt = expiresAt
    )
    if (result != InsertResult.ERROR && messageId.isNotBlank()) {
        WebSocketManager2.sendDeliveryAck(senderId, messageId)
    }
}
