/*
 * Applies the local effect of a deletion to the view model. Branches 0 and 1 drop matching ids
 * from _callMessages or _messages in a single update, and any other branch sends one delete signal
 * per id through WebSocketManager2. The method does not suspend; MessageDeleteTask calls it on
 * Dispatchers.Main after its database work.
 */
package app.chat4

import app.messaging.WebSocketManager2
import com.cyvofen.govchat.core.model.SignalType
import com.cyvofen.govchat.ui.common.FileManager
import kotlinx.coroutines.flow.update

/**
 * Removes the given call ids (branch 0) or message ids (branch 1) from the view model's lists,
 * or, for any other branch, sends a delete signal for each given message id found in the current messages.
 */
internal class MessageListUpdater(private val branch: Int, private val ids: List<Any>, private val viewModel: ChatViewModel) {
    fun run() {
        when (branch) {
            0 -> {
                // A set gives constant-time membership tests; ids that are not in the list are
                // ignored.
                val deletedIds = ids.toSet()
                viewModel._callMessages.update { list -> list.filter { it.id !in deletedIds } }
            }

            1 -> {
                val ids = ids.toSet()
                viewModel._messages.update { list -> list.filter { item -> item.messageId !in ids } }
            }

            else -> {
                val currentMessages = viewModel._messages.value
                // Exactly one of groupId and recipientId is non-null: when isActive is true the
                // current chat id goes to groupId, otherwise to recipientId.
                val groupId = if (viewModel.isActive) viewModel.currentChatId else null
                val recipientId = if (!viewModel.isActive) viewModel.currentChatId else null
                (ids as List<String>).forEach { messageId ->
                    val msg = currentMessages.firstOrNull { it.messageId == messageId }
                    if (msg != null) {
                        // For file messages, the file id parsed from the raw text goes into
                        // payload; if parsing returns null, no payload key is added.
                        val realFileId = if (msg.isFile) {
                            FileManager.extractMetaFromRaw(msg.text)?.fileId
                        } else null
                        val deleteFlag = SignalType.MESSAGE_DELETE.value
                        val deleteSignal = mutableMapOf(
                            "type" to deleteFlag, "senderId" to WebSocketManager2.currentUserId, "messageId" to messageId
                        )
                        if (groupId != null) deleteSignal["groupId"] = groupId
                        else if (recipientId != null) deleteSignal["recipientId"] = recipientId
                        if (realFileId != null) {
                            deleteSignal["payload"] = realFileId
                        }
                        WebSocketManager2.sendJson(deleteSignal)
                    }
                }
            }
        }
    }
}
