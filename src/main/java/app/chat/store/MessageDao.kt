/*
 * Stores chat messages in the encrypted database returned by SecureDatabase and reads them back
 * for the chat screen. Each method fetches that database first and returns early with an empty or
 * default result when it is null. An insert or a content edit also rewrites the matching
 * conversations row, keyed by contact_id, with the latest text and a time. A status change that
 * touches at least one row is announced on statusEvents, so observers learn of it without
 * re-querying.
 */
package app.chat.store

import android.content.ContentValues
import android.util.Log
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.MessageStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import net.sqlcipher.database.SQLiteDatabase

/**
 * A singleton, so every caller shares the same flows and reads the same database handle through
 * SecureDatabase.
 */
object MessageDao {

    // =========================================================
    // TUYAUX
    // =========================================================

    internal val mutableStatusEvents = MutableSharedFlow<Pair<String, MessageStatus>>(extraBufferCapacity = 50)
    /**
     * Read-only view for collectors. The buffer of 50 lets updateStatus call tryEmit without
     * suspending; when the buffer is full and collectors lag, tryEmit returns false and that event
     * is not delivered.
     */
    val statusEvents: SharedFlow<Pair<String, MessageStatus>> = mutableStatusEvents.asSharedFlow()

    /**
     * Exposed read-only as messageEvents; its buffer of 10 lets a producer use tryEmit without
     * suspending.
     */
    val messagesChanged = MutableSharedFlow<Any>(extraBufferCapacity = 10)
    val messageEvents: SharedFlow<Any> = messagesChanged.asSharedFlow()

    /**
     * Exposed read-only as conversationEvents, with room for 20 buffered ids.
     */
    val messageDeletedEvents = MutableSharedFlow<String>(extraBufferCapacity = 20)
    val conversationEvents: SharedFlow<String> = messageDeletedEvents.asSharedFlow()

    /**
     * Removes one pending_decryption row by its numeric id; an id with no row changes nothing.
     */
    fun deletePendingDecryption(id: Long) {
        val db = SecureDatabase.getDatabase() ?: return
        db.delete("pending_decryption", "id = ?", arrayOf(id.toString()))
    }

    /**
     * Switches every message of this conversation that is still SENDING to FAILED. Status is
     * stored as its integer value, so SENDING's value is bound as a string. Nothing is emitted on
     * statusEvents here, unlike updateStatus.
     */
    fun markSendingAsFailed(conversationId: String) {
        val db = SecureDatabase.getDatabase() ?: return
        val cv = ContentValues().apply {
            put("status", MessageStatus.FAILED.value)
        }

        db.update(
            "messages",
            cv,
            "contact_id = ? AND status = ?",
            arrayOf(conversationId, MessageStatus.SENDING.value.toString())
        )
    }

    // =========================================================
    // CHARGEMENT DE L'UI
    // =========================================================

    fun getMessagesBefore(timestamp: Long, contactId: String): List<ChatMessageUI> {
        val db = SecureDatabase.getDatabase() ?: return emptyList()
        val list = mutableListOf<ChatMessageUI>()

        // Takes at most 20 rows strictly older than the given timestamp, newest first. Passing the
        // oldest timestamp already shown fetches the next page back.
        val cursor = db.query(
            "messages",
            arrayOf("id", "content", "is_from_me", "timestamp", "message_id", "status", "sender_id", "local_uri", "reply_to_id", "reply_to_content", "reply_to_sender", "expires_at", "view_once", "view_once_opened", "deleted_for_everyone"),
            "contact_id=? AND timestamp < ?",
            arrayOf(contactId, timestamp.toString()),
            null, null, "timestamp DESC", "20"
        )

        cursor.use {
            while (it.moveToNext()) {
                // The first six values are read by position, so they depend on the order of the
                // projection above.
                val dbId = it.getLong(0)
                val content = it.getString(1)
                val isMe = it.getInt(2) == 1
                val msgTime = it.getLong(3)
                val msgId = it.getString(4) ?: ""
                val statusVal = it.getInt(5)

                // getColumnIndex returns -1 for an absent column, which is why the reads below
                // check the index before using it.
                val senderIdIndex = it.getColumnIndex("sender_id")
                val localUriIndex = it.getColumnIndex("local_uri")
                val expiresAtIndex = it.getColumnIndex("expires_at")

                // These three look-ups throw if the column is absent; a null value is kept as
                // null.
                val replyId = it.getString(it.getColumnIndexOrThrow("reply_to_id"))
                val replyContent = it.getString(it.getColumnIndexOrThrow("reply_to_content"))
                val replySender = it.getString(it.getColumnIndexOrThrow("reply_to_sender"))

                // A null sender_id falls back to the conversation's contact id.
                val finalSenderId = it.getString(senderIdIndex) ?: contactId
                // Own messages get the fixed label "Moi"; others show the sender id, or the
                // contact id when it is null.
                val finalSenderName = if (isMe) "Moi" else if (senderIdIndex != -1 && it.getString(senderIdIndex) != null) it.getString(senderIdIndex) else contactId
                val localUri = if (localUriIndex != -1) it.getString(localUriIndex) else null
                // A NULL expires_at stays null rather than becoming 0.
                val expiresAt = if (expiresAtIndex != -1 && !it.isNull(expiresAtIndex)) it.getLong(expiresAtIndex) else null
                val viewOnceIndex = it.getColumnIndex("view_once")
                val viewOnceOpenedIndex = it.getColumnIndex("view_once_opened")
                val isViewOnce = viewOnceIndex != -1 && it.getInt(viewOnceIndex) == 1
                val isViewOnceOpened = viewOnceOpenedIndex != -1 && it.getInt(viewOnceOpenedIndex) == 1

                val deletedIdx = it.getColumnIndex("deleted_for_everyone")
                val isDeleted = deletedIdx != -1 && it.getInt(deletedIdx) == 1

                val currentStatus = MessageStatus.from(statusVal)

                val finalMessage = ChatMessageUI(
                    id = dbId,
                    messageId = msgId,
                    sender = finalSenderName,
                    senderId = finalSenderId,
                    text = content,
                    isFromMe = isMe,
                    timestamp = msgTime,
                    status = currentStatus,
                    localUri = localUri,
                    replyToId = replyId,
                    replyToContent = replyContent,
                    replyToSender = replySender,
                    expiresAt = expiresAt,
                    viewOnce = isViewOnce,
                    viewOnceOpened = isViewOnceOpened,
                    deletedForEveryone = isDeleted
                )

                list.add(finalMessage)
            }
        }
        // Turns the newest-first page into display order. For rows read at 300, 200 and 100, the
        // list returned is 100, 200, 300.
        return list.reversed()
    }

    fun countUnread(contactId: String): Int {
        val db = SecureDatabase.getDatabase() ?: return 0
        return try {
            // Counts incoming messages whose status value is below READ's, so this relies on
            // status values rising as a message progresses. Any exception counts as 0.
            db.rawQuery("SELECT COUNT(*) FROM messages WHERE contact_id = ? AND is_from_me = 0 AND status < ?", arrayOf(contactId, MessageStatus.READ.value.toString())).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        } catch (e: Exception) { 0 }
    }

    // =========================================================
    // INSERTION ET MISE À JOUR
    // =========================================================

    fun existsMessage(messageId: String): Boolean {
        // A blank id never counts as present.
        if (messageId.isBlank()) return false
        val db = SecureDatabase.getDatabase() ?: return false
        // Selects a constant 1, so only the presence of a matching row matters.
        db.query("messages", arrayOf("1"), "message_id = ?", arrayOf(messageId), null, null, null).use {
            return it.moveToFirst()
        }
    }

    fun insertMessage(
        contactId: String,
        realSenderId: String,
        content: String,
        isFromMe: Boolean,
        timestamp: Long,
        messageId: String,
        status: MessageStatus,
        localUri: String? = null,
        replyToId: String? = null,
        replyToContent: String? = null,
        replyToSender: String? = null,
        expiresAt: Long? = null,
        isViewOnce: Boolean = false
    ): InsertResult {
        val db = SecureDatabase.getDatabase() ?: return InsertResult.ERROR

        var isGroup = false
        // A contact id that appears in the groups table marks a group conversation. The table name
        // is quoted so the parser reads it as an identifier. If this lookup fails, nothing is
        // inserted.
        try {
            val db = SecureDatabase.getDatabase()
            db?.query("\"groups\"", arrayOf("1"), "group_id = ?", arrayOf(contactId), null, null, null).use { cursor ->
                if (cursor?.moveToFirst() == true) {
                    isGroup = true
                }
            }
        } catch (e: Exception) {
            Log.e("MessageDAO", "Erreur critique sauvegarde : ${e.message}")
            return InsertResult.ERROR
        }

        return try {
            val cv = ContentValues().apply {
                put("contact_id", contactId)
                put("sender_id", realSenderId)
                put("content", content)
                put("is_from_me", if (isFromMe) 1 else 0)
                put("timestamp", timestamp)
                put("message_id", messageId)
                put("status", status.value)
                if (localUri != null) put("local_uri", localUri)

                // Group messages repeat the conversation id in group_id; one-to-one messages store
                // an explicit NULL.
                if (isGroup) {
                    put("group_id", contactId)
                } else {
                    putNull("group_id")
                }

                put("reply_to_id", replyToId)
                put("reply_to_content", replyToContent)
                put("reply_to_sender", replyToSender)

                // Only a positive expiry is written; 0 or a negative value leaves the column at
                // its default.
                if (expiresAt != null && expiresAt > 0) {
                    put("expires_at", expiresAt)
                }
                put("view_once", if (isViewOnce) 1 else 0)
            }

            // With CONFLICT_IGNORE, a row rejected by a constraint yields -1 instead of an
            // exception.
            val rowId = db.insertWithOnConflict("messages", null, cv, SQLiteDatabase.CONFLICT_IGNORE)
            if (rowId != -1L) {
                // The conversation row is replaced as a whole, so the new row holds only these
                // three columns.
                val convCv = ContentValues().apply {
                    put("contact_id", contactId)
                    put("last_message", content)
                    put("timestamp", timestamp)
                }
                // The result of this write is not checked; the insert still reports SUCCESS.
                SecureDatabase.getDatabase()?.insertWithOnConflict("conversations", null, convCv, SQLiteDatabase.CONFLICT_REPLACE)
                InsertResult.SUCCESS
            } else {
                // After a rejected insert, an existing message with the same id means a duplicate;
                // anything else counts as an error.
                if (existsMessage(messageId)) InsertResult.DUPLICATE else InsertResult.ERROR
            }
        } catch (e: Exception) {
            Log.e("MessageDAO", "Erreur critique sauvegarde : ${e.message}")
            InsertResult.ERROR
        }
    }

    fun updateContent(messageId: String, newContent: String) {
        if (messageId.isBlank()) return
        val db = SecureDatabase.getDatabase() ?: return

        val cv = ContentValues().apply { put("content", newContent) }
        // Every row carrying this message_id gets the new text.
        db.update("messages", cv, "message_id = ?", arrayOf(messageId))

        // 🔥 Mise à jour de l'aperçu dans la liste des conversations
        val contactId: String? = SecureDatabase.getDatabase()
            ?.query("messages", arrayOf("contact_id"), "message_id = ?", arrayOf(messageId), null, null, null, "1")
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
        // The conversation preview takes the edited text, and its timestamp becomes the current
        // time, not the message's own time.
        if (contactId != null) {
            val convCv = ContentValues().apply {
                put("contact_id", contactId)
                put("last_message", newContent)
                put("timestamp", System.currentTimeMillis())
            }
            SecureDatabase.getDatabase()?.insertWithOnConflict("conversations", null, convCv, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    fun updateStatus(messageId: String, newStatus: MessageStatus) {
        if (messageId.isBlank()) return
        val db = SecureDatabase.getDatabase() ?: return

        val cv = ContentValues().apply { put("status", newStatus.value) }
        // update returns the number of rows changed.
        val rows = db.update("messages", cv, "message_id = ?", arrayOf(messageId))

        // An unknown message id changes no rows, so no event is emitted for it.
        if (rows > 0) {
            mutableStatusEvents.tryEmit(Pair(messageId, newStatus))
        }
    }
}
