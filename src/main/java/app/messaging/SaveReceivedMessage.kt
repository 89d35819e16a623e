package app.messaging

import app.chat.store.InsertResult
import app.chat.store.MessageDao
import app.chat4.IncomingMessageBus
import app.chat4.MessagePreviewExtractor
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.ui.common.FileManager

/**
 * Stores a decrypted incoming message under [conversationId] (the group id for group messages,
 * else the sender) as DELIVERED, and acknowledges it to the sender once it is stored (or was
 * already stored), as the control-message paths of processIncomingMessage do. [groupId] is not
 * stored here: insertMessage sets group_id itself when [conversationId] is a known group.
 * A newly stored message is announced to the open chat, the home list and the foreground alert.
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
    // A view-once attachment says so in its FILE: json.
    val viewOnce = rawContent.startsWith("FILE:") && FileManager.extractMetaFromRaw(rawContent)?.viewOnce == true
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
        expiresAt = expiresAt,
        isViewOnce = viewOnce
    )
    if (result != InsertResult.ERROR && messageId.isNotBlank()) {
        WebSocketManager2.sendDeliveryAck(senderId, messageId)
    }
    if (result == InsertResult.SUCCESS) {
        val message = ChatMessageUI(
            messageId = messageId, chatId = conversationId, groupId = groupId, sender = senderId, senderId = senderId,
            text = rawContent, isFromMe = false, timestamp = timestamp, status = MessageStatus.DELIVERED,
            replyToId = replyToId, replyToContent = replyToContent, replyToSender = replyToSenderName, expiresAt = expiresAt,
            viewOnce = viewOnce
        )
        MessagePreviewExtractor._incomingMessages.emit(message)
        IncomingMessageBus._events.emit(message)
        MessageRepository._events.emit(MessageEvent.Received(rawContent, senderId, groupId, timestamp, messageId))
    }
}
