/*
 * Dispatches on an integer branch to run one chat-screen action for the conversation identified by
 * viewModel.currentChatId. Branches 1, 2, 3 and 5 only change fields of viewModel._uiState, branch
 * 0 clears the stored draft, and the else branch sends a typing-off signal. Branch 4 is the read
 * path: it collects unread incoming messages, marks them READ in the database, sends one read
 * receipt per message when PrivacyPrefs.readReceipts is on (queuing failed sends), and then may
 * mark calls as read. Each call to run performs one branch, and shares state only through the view
 * model, the database and WebSocketManager2.
 */
package app.chat4

import android.content.ContentValues
import android.util.Log
import app.chat.store.SecureDatabase
import app.messaging.PendingAck
import app.messaging.WebSocketManager2
import app.security2.PrivacyPrefs
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.core.model.SignalType
import kotlinx.coroutines.flow.update

/**
 * Runs one of the chat screen's actions, selected by [branch], against the current conversation.
 */
internal class ChatActionCoroutine(private val branch: Int, private val viewModel: ChatViewModel) {
    /**
     * When SecureDatabase.getDatabase() returns null, the database branches do nothing instead of
     * failing; in branch 4 this also leaves the receipt list empty, so no receipts are sent.
     */
    suspend fun run() {
        when (branch) {
            0 -> {
                val peerId = viewModel.currentChatId
                val db = SecureDatabase.getDatabase()
                if (db != null) {
                    // putNull stores SQL NULL in draft_text for the row whose contact_id is the
                    // current chat id; if no row matches, update changes zero rows and nothing
                    // else happens.
                    val clearDraft = ContentValues().apply { putNull("draft_text") }
                    db.update(
                        "conversations", clearDraft, "contact_id = ?", arrayOf(peerId)
                    )
                }
                Unit
            }

            1 -> {
                viewModel._uiState.update { it.copy(isMenuOpen = true) }
            }

            2 -> {
                // Closing the menu and setting isBlocked happen in one copy, so observers never
                // see a blocked state with the menu still open.
                viewModel._uiState.update { it.copy(isMenuOpen = false, isBlocked = true) }
            }

            3 -> {
                viewModel._uiState.update { it.copy(showChatMenu = false) }
            }

            4 -> {
                val peerId = viewModel.currentChatId

                // 1) Gather incoming messages not yet read
                val messagesToMarkAsRead = SecureDatabase.getDatabase()?.let { db ->
                    val list = mutableListOf<Pair<String, String>>()
                    // This gather must run before the update below, because once status is raised
                    // to READ the same filter matches nothing and no receipts could be built. Rows
                    // with a null or empty message_id are excluded in SQL and again by the blank
                    // check in the loop.
                    db.query(
                        "messages",
                        arrayOf("message_id", "sender_id"),
                        "contact_id = ? AND is_from_me = 0 AND status < ? AND message_id IS NOT NULL AND message_id != ''",
                        arrayOf(peerId, MessageStatus.READ.value.toString()),
                        null, null, null
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val messageId = cursor.getString(0)
                            // A null sender_id falls back to the peer id, so the receipt still
                            // names a sender; for example a row ("m1", null) becomes ("m1",
                            // peerId).
                            val senderId = cursor.getString(1) ?: peerId
                            if (!messageId.isNullOrBlank()) {
                                list.add(messageId to senderId)
                            }
                        }
                    }
                    list
                } ?: emptyList()

                // 2) Mark all as READ locally
                SecureDatabase.getDatabase()?.let { db ->
                    val unreadIds = mutableListOf<String>()
                    // This second pass only decides whether an update is needed; the update itself
                    // matches rows by its own filter, not by these ids.
                    db.query(
                        "messages",
                        arrayOf("message_id"),
                        "contact_id = ? AND is_from_me = 0 AND status < ? AND message_id IS NOT NULL AND message_id != ''",
                        arrayOf(peerId, MessageStatus.READ.value.toString()),
                        null, null, null
                    ).use { cursor ->
                        while (cursor.moveToNext()) {
                            val messageId = cursor.getString(0)
                            if (messageId != null) {
                                unreadIds.add(messageId)
                            }
                        }
                    }
                    if (unreadIds.isNotEmpty()) {
                        val values = ContentValues().apply { put("status", MessageStatus.READ.value) }
                        // The update condition matches only contact, direction and status, so it
                        // raises every incoming row of this contact that is below READ.
                        db.update(
                            "messages",
                            values,
                            "contact_id = ? AND is_from_me = 0 AND status < ?",
                            arrayOf(peerId, MessageStatus.READ.value.toString())
                        )
                    }
                }

                // 3) Send a read receipt per message; queue the ones that could not be sent
                if (PrivacyPrefs.readReceipts.value) {
                    // With three collected messages where one send fails, one PendingAck is
                    // offered and the queue is persisted once; the two receipts that were sent
                    // leave nothing stored locally.
                    for ((messageId, senderId) in messagesToMarkAsRead) {
                        if (messageId.isBlank()) continue
                        val type = SignalType.ACK_READ
                        val sent = WebSocketManager2.sendJson(
                            mapOf(
                                "type" to type.value,
                                "messageId" to messageId,
                                "senderId" to senderId
                            )
                        )
                        // Each failed send is queued as a PendingAck, and the queue is written
                        // to disk after every failure.
                        if (!sent) {
                            WebSocketManager2.pendingAcks.offer(PendingAck(type.value, senderId, messageId))
                            WebSocketManager2.persistPendingAcks()
                        }
                    }
                }

                // 4) Mark this contact's unread calls as read unless isActive is set
                if (!viewModel.isActive) {
                    SecureDatabase.getDatabase()?.let { db ->
                        try {
                            val values = ContentValues().apply { put("is_read", 1) }
                            db.update(
                                "call_history",
                                values,
                                "contact_id = ? AND is_read = 0",
                                arrayOf(peerId)
                            )
                        } catch (e: Exception) {
                            Log.e("CallDAO", "Erreur markCallsAsRead", e)
                        }
                    }
                }
            }

            5 -> {
                // Only errorMessage changes; every other field of the UI state keeps its value.
                viewModel._uiState.update { it.copy(errorMessage = "Fichier introuvable, veuillez renvoyer") }
            }

            else -> {
                // Sends a TYPING state of false for the current chat, passing the current
                // isLoading value as the last argument.
                WebSocketManager2.sendSignalState(
                    viewModel.currentChatId,
                    SignalType.TYPING,
                    false,
                    viewModel.isLoading.value

                )
                Unit
            }
        }
    }
}
