package app.navigation

import android.content.ContentValues
import androidx.lifecycle.viewModelScope
import app.chat.store.SecureDatabase
import app.chat4.ChatSyncCoroutine
import app.chat4.ChatViewModel
import app.messaging.ChatCoroutineBlock
import com.cyvofen.govchat.core.model.MessageStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.sqlcipher.database.SQLiteDatabase

/**
 * Chat view model coroutines, selected by [variant]:
 *   - 0: switches to the chat with id [text] and resets the chat state,
 *   - 1: marks the message with id [text] as pending,
 *   - else: stores [text] as draft of the current chat, or clears the draft if blank.
 */
internal fun ChatDraftSaver(viewModel: ChatViewModel, text: String, variant: Int) = suspend {
    // The meaning of each variant is given in the comment above; any variant other than 0 or 1
    // takes the draft path.
    when (variant) {
        // 1. Switching chats
        0 -> {
            val newChatId = wj.o_2.e0(text).toString()
            // Reopening the chat that is already shown does nothing, so its loaded messages,
            // selection and input text are kept.
            if (viewModel.currentChatId != newChatId) {
                // Reset the chat state synchronously before loading the new chat
                viewModel.currentChatId = newChatId
                viewModel._messages.value = emptyList()
                viewModel.selectedMessagesFlow.value = emptyList()
                viewModel._inputText.value = ""
                // Set back to true so that older pages can be loaded again for the new chat.
                viewModel.hasMoreMessagesFlow.value = true
                viewModel._uiState.update { it.copy(isLoading = true) }

                // The three jobs run concurrently in viewModelScope. Only the first one is moved
                // to the IO dispatcher.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    ChatCoroutineBlock(newChatId, viewModel, null, 7)()
                }
                viewModel.viewModelScope.launch {
                    ChatSyncCoroutine(viewModel).runCase13()
                }
                viewModel.viewModelScope.launch {
                    ChatSyncCoroutine(viewModel).runCase14()
                }
            }
        }

        // 2. Marking a message as pending
        1 -> {
            // update does the read-modify-write in one step. If no message has this id, the list
            // keeps the same contents. A pending message shows as SENDING (ChatMessageUI has no
            // pending flag of its own).
            viewModel._messages.update { old ->
                old.map { m ->
                    if (m.messageId == text) m.copy(status = MessageStatus.SENDING)
                    else m
                }
            }
        }

        // 3. Saving or clearing the draft of the current chat
        else -> {
            if (wj.o_2.G(text)) {
                // The draft goes to whichever chat is current when this runs. Nothing is stored
                // when getDatabase returns null.
                val contactId = viewModel.currentChatId
                val database = SecureDatabase.getDatabase()
                if (database != null) {
                    val values = ContentValues()
                    values.putNull("draft_text")
                    database.update("conversations", values, "contact_id = ?", arrayOf(contactId))
                }
            } else {
                val contactId = viewModel.currentChatId
                val database = SecureDatabase.getDatabase()
                if (database != null) {
                    if (wj.o_2.G(text)) {
                        val database1 = SecureDatabase.getDatabase()
                        if (database1 != null) {
                            val values = ContentValues()
                            values.putNull("draft_text")
                            database1.update("conversations", values, "contact_id = ?", arrayOf(contactId))
                        }
                    } else {
                        val values = ContentValues()
                        values.put("draft_text", text)
                        // update returns the number of changed rows. A result of 0 means this
                        // contact has no conversation row.
                        if (database.update("conversations", values, "contact_id = ?", arrayOf(contactId)) == 0) {
                            // No conversation row yet: create one holding the draft
                            val insertValues = ContentValues()
                            insertValues.put("contact_id", contactId)
                            insertValues.put("last_message", "")
                            insertValues.put("timestamp", System.currentTimeMillis())
                            insertValues.put("draft_text", text)
                            // CONFLICT_REPLACE overwrites a row that appeared after the update
                            // instead of failing.
                            database.insertWithOnConflict("conversations", null, insertValues, SQLiteDatabase.CONFLICT_REPLACE)
                        }
                        wj.o_2.d0(8, contactId)
                        wj.o_2.d0(20, text)
                    }
                }
            }
        }
    }
}
