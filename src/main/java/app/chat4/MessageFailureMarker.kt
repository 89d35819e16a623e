package app.chat4

import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.MessageStatus
import app.messaging.MessageRepository
import kotlinx.coroutines.flow.update

/**
 * Sends the text of [message] for the current chat through [MessageRepository]
 * and marks the message with [messageId] as [MessageStatus.FAILED] when the
 * repository call returns false. [variant] selects which repository call is used.
 */
class MessageFailureMarker(
    private val viewModel: ChatViewModel,
    private val message: ChatMessageUI,
    private val messageId: String,
    private val variant: Int,
) {
    suspend fun run() {
        // The chat id is read when the send runs, not when this object is built.
        val channelId = viewModel.currentChatId
        // Only 0 selects sendMessage. Every other value uses sendChatMessage.
        val ok = if (variant == 0) {
            MessageRepository.sendMessage(channelId, message.text, messageId)
        } else {
            MessageRepository.sendChatMessage(channelId, message.text, messageId, null)
        }
        // A successful send leaves the status unchanged.
        if (!ok) {
            viewModel._messages.update { current ->
                current.map { m ->
                    if (m.messageId == messageId) m.copy(status = MessageStatus.FAILED) else m
                }
            }
        }
    }
}
