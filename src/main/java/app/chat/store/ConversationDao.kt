package app.chat.store

import android.content.ContentValues
import android.net.Uri
import android.util.Log
import util.LogHelper
import com.cyvofen.govchat.ui.common.FileManager
import java.io.File
import net.sqlcipher.Cursor
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import wj.o_2
import zi.ConversationSummary

object ConversationDao : SQLiteDatabaseHook {

    /**
     * Nothing has to run before the key is set.
     */
    override fun preKey(db: SQLiteDatabase) {
    }

    /**
     * Runs after the key is applied, so these cipher settings must match the ones the database
     * file was written with, or its pages cannot be decrypted; changing them makes existing files
     * unreadable.
     */
    override fun postKey(db: SQLiteDatabase) {
        db.rawExecSQL("PRAGMA cipher_page_size = 4096;")
        db.rawExecSQL("PRAGMA kdf_iter = 256000;")
        db.rawExecSQL("PRAGMA cipher_hmac_algorithm = HMAC_SHA512;")
        db.rawExecSQL("PRAGMA cipher_kdf_algorithm = PBKDF2_HMAC_SHA512;")

        db.rawExecSQL("PRAGMA journal_mode = WAL;")

        // Si une table est verrouillée, on attend jusqu'à 5 secondes avant d'échouer.
        db.rawExecSQL("PRAGMA busy_timeout = 5000;")

        // NORMAL au lieu de FULL en mode WAL.
        db.rawExecSQL("PRAGMA synchronous = NORMAL;")
    }
    
    /**
     * Returns DeleteResult(true, fileIds) on success, where fileIds come from FILE: and VOICE:
     * message contents. It returns a default DeleteResult when the database is missing or any
     * delete throws.
     */
    fun deleteConversation(contactId: String): DeleteResult {
        val db = SecureDatabase.getDatabase() ?: return DeleteResult()
        return try {
            db.beginTransaction()

            val filesToDelete = ArrayList<String>()
            val fileIdsToRemove = ArrayList<String>()
            // Attachment paths and file ids are read before the messages rows are deleted below,
            // because those rows are the only place they are stored.
            val cursorFiles = db.query(
                "messages",
                arrayOf("local_uri", "content"),
                "contact_id = ?",
                arrayOf(contactId),
                null, null, null
            )
            cursorFiles.use {
                while (cursorFiles.moveToNext()) {
                    val localUri = cursorFiles.getString(0)
                    if (localUri != null) {
                        // A blank local_uri is skipped, so only real paths reach
                        // deleteAttachmentFiles.
                        val clean = localUri.takeIf { it.isNotBlank() }
                        if (clean != null) filesToDelete.add(clean)
                    }
                    val content = cursorFiles.getString(1)
                    if (content != null && (content.startsWith("FILE:") || content.startsWith("VOICE:"))) {
                        val meta = FileManager.extractMetaFromRaw(content)
                        // A message whose metadata cannot be parsed, or that has no fileId, adds
                        // nothing to the result.
                        meta?.fileId?.let { fileIdsToRemove.add(it) }
                    }
                }
            }
            db.delete("messages", "contact_id = ?", arrayOf(contactId))

            db.delete("conversations", "contact_id = ?", arrayOf(contactId))

            db.delete("call_history", "contact_id = ?", arrayOf(contactId))

            // These patterns use a trailing %, so they remove every key_id starting with session_
            // followed by the id, and every sender-key address starting with the id followed by a
            // pipe.
            db.delete("signal_store", "key_id LIKE ?", arrayOf("session_$contactId%"))
            db.delete("sender_keys", "address LIKE ?", arrayOf("$contactId|%"))

            db.delete("group_members_local", "group_id = ?", arrayOf(contactId))
            // The table name is quoted because groups is a keyword in SQLite's window-function
            // syntax.
            db.delete("\"groups\"", "group_id = ?", arrayOf(contactId))
            db.delete("pending_decryption", "group_id = ?", arrayOf(contactId))

            // An error on conversation_ttl is ignored, so the rest of the deletion can still
            // commit.
            try {
                db.delete("conversation_ttl", "conversation_id = ?", arrayOf(contactId))
            } catch (_: Exception) {}
            db.setTransactionSuccessful()
            // Files are removed only after setTransactionSuccessful, so a database error earlier
            // in the block leaves them on disk.
            deleteAttachmentFiles(filesToDelete)

            DeleteResult(true, fileIdsToRemove)
        } catch (e: Exception) {
            android.util.Log.e("ConversationDAO", "Erreur suppression conversation: ${e.message}", e)
            DeleteResult()
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; otherwise every
            // delete above is rolled back.
            db.endTransaction()
        }
    }
    
    fun deleteAttachmentFiles(filePaths: ArrayList<String>) {
        for (filePath in filePaths) {
            try {
                val file = when {
                    filePath.startsWith("file://") -> {
                        val uri = Uri.parse(filePath)
                        uri.path?.let { File(it) } ?: continue
                    }
                    filePath.startsWith("/") -> File(filePath)
                    else -> continue
                }
                if (file.exists()) file.delete()
            } catch (e: Exception) {
                android.util.Log.e("ConversationDAO", "Erreur suppression fichier: $filePath", e)
            }
        }
    }
    
    /**
     * Returns null when the database is unavailable, no row matches, or the draft is null or
     * blank, so callers handle a single empty case.
     */
    fun getDraftText(contactId: String): String? {
        val db = SecureDatabase.getDatabase() ?: return null
        val cursor = db.query("conversations", arrayOf("draft_text"), "contact_id = ?", arrayOf(contactId), null, null, null)
        return cursor.use {
            if (cursor.moveToFirst()) cursor.getString(0).takeIf { !it.isNullOrBlank() } else null
        }
    }

    /**
     * Returns null when the database is unavailable or no conversations row matches the id.
     */
    fun getConversationSummary(contactId: String): ConversationSummary? {
        val db = SecureDatabase.getDatabase() ?: return null
        val cursor = db.query(
            "conversations",
            arrayOf("contact_id", "last_message", "timestamp"),
            "contact_id=?",
            arrayOf(contactId),
            null,
            null,
            null
        )
        return cursor.use {
            if (cursor.moveToFirst()) {
                ConversationSummary(
                    contactId = cursor.getString(0),
                    lastMessage = cursor.getString(1),
                    timestamp = cursor.getLong(2)
                )
            } else null
        }
    }


    /**
     * Recomputes the preview from the newest remaining message. A row with deleted_for_everyone =
     * 1 shows a fixed placeholder text, and null content becomes an empty string. With no messages
     * left, the preview is an empty string with timestamp 0. Errors are logged, not thrown.
     */
    fun refreshConversationAfterDelete(contactId: String) {
        val db = SecureDatabase.getDatabase() ?: return
        try {
            val cursor: Cursor = db.rawQuery(
                "SELECT content, timestamp, deleted_for_everyone FROM messages \n                   WHERE contact_id = ? \n                   ORDER BY timestamp DESC LIMIT 1",
                arrayOf(contactId)
            )

            cursor.use {
                if (cursor.moveToFirst()) {
                    val content: String = cursor.getString(0) ?: ""
                    val timestamp: Long = cursor.getLong(1)
                    val deleted: Int = cursor.getInt(2)

                    val lastMsg = if (deleted == 1) "Ce message a été supprimé" else content
                    upsertConversation(contactId, lastMsg, timestamp)
                } else {
                    // Aucun message restant -> aperçu vide
                    upsertConversation(contactId, "", 0L)
                }
            }

            // Called only after the preview row has been written; an exception here is logged in
            // the same way as a query error.
            o_2.d0(8, contactId)

        } catch (e: Exception) {
            LogHelper.logFailure("Erreur refreshConversationAfterDelete: ", e.message, "ConversationDAO")
        }
    }


    /**
     * An existing row is updated in place, so columns missing from cv, such as draft_text, keep
     * their values. A null timestamp becomes the current time.
     */
    fun upsertConversation(contactId: String, lastMessage: String?, timestamp: Long?) {
        val db = SecureDatabase.getDatabase() ?: return
        val cv = ContentValues().apply {
            put("contact_id", contactId)
            put("last_message", lastMessage)
            put("timestamp", timestamp ?: System.currentTimeMillis())
        }
        val updated = db.update("conversations", cv, "contact_id = ?", arrayOf(contactId))
        // The insert runs only when the update matched nothing, and CONFLICT_REPLACE makes it
        // overwrite rather than fail on a constraint conflict.
        if (updated == 0) db.insertWithOnConflict("conversations", null, cv, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
