/*
 * Runs one of five background jobs for a chat screen, chosen by `variant` and aimed at `targetId`.
 * Variants 0 and 1 clear a typing or recording indicator after five seconds. Variant 2 consumes a
 * view-once message: it deletes its local file, marks the row opened, deletes any `content:` copy
 * and then tells the view model. Variants 3 and above load up to 50 call-history rows for a
 * contact or a group. Database steps run on the caller's dispatcher and are skipped when
 * `getDatabase()` returns null. Only the view-model callbacks in variant 2 and the history
 * branches are switched to `Dispatchers.Main`.
 */
package app.chat4

import android.content.ContentValues
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File
import app.chat.store.CallHistoryEntry
import app.chat.store.SecureDatabase

/**
 * `variant` picks the branch: 0 is typing expiry, 1 is recording expiry, 2 is view-once, 3 is
 * contact history, and any other value is group history.
 */
internal final class ChatBackgroundTask(
    private val variant: Int,
    private final val targetId: String,
    private final val viewModel: ChatViewModel
) {

    suspend fun run() {
        when (variant) {
            0 -> {
                // typing indicator expires
                delay(5000L)
                // The entry is removed before `updateTypingParticipants` runs, so that
                // recomputation sees the map without this id.
                viewModel.typingJobs.remove(targetId)
                viewModel.updateTypingParticipants()
            }
            1 -> {
                // recording indicator expires
                delay(5000L)
                viewModel.recordingJobs.remove(targetId)
                viewModel.updateTypingParticipants()
            }
            2 -> {
                // mark a view-once message as opened and delete its local file
                val db = SecureDatabase.getDatabase()
                if (db != null) {
                    // The WHERE clause only matches a view-once row that is not yet opened, so a
                    // repeated run finds no row and deletes no file.
                    val cursor = db.query(
                        "messages",
                        arrayOf("local_uri"),
                        "message_id = ? AND view_once = 1 AND view_once_opened = 0",
                        arrayOf(targetId),
                        null, null, null
                    )
                    cursor.use {
                        if (it.moveToFirst()) {
                            // `getString` yields null for a NULL `local_uri`, and a row without a
                            // stored path skips the file deletion.
                            val uri = it.getString(0)
                            if (uri != null) {
                                try {
                                    // The boolean result of `delete()` is ignored, so the row is
                                    // still marked opened below even if the file remains.
                                    File(uri).delete()
                                } catch (e: Exception) {
                                    Log.w("MessageDAO", "Erreur suppression fichier vue-unique: ${e.message}")
                                }
                            }
                        }
                    }
                    // The row is flagged as opened and its `local_uri` is cleared in one update,
                    // so it no longer points at the removed file.
                    val values = ContentValues().apply {
                        put("view_once_opened", 1)
                        putNull("local_uri")
                    }
                    // The update uses the same filter as the query, so zero rows change when the
                    // message was already opened or is not view-once.
                    db.update(
                        "messages",
                        values,
                        "message_id = ? AND view_once = 1 AND view_once_opened = 0",
                        arrayOf(targetId)
                    )
                }
                // A received file's place is known to the open chat only (its download's result,
                // not stored in the row): that copy goes too, through the app's FileProvider.
                viewModel.messages.value.firstOrNull { it.messageId == targetId }?.localUri
                    ?.takeIf { it.startsWith("content:") }
                    ?.let { viewModel.getContext().contentResolver.delete(android.net.Uri.parse(it), null, null) }
                // This callback runs even when the database was null or no row matched.
                withContext(Dispatchers.Main) {
                    viewModel.onViewOnceOpened(targetId)
                }
            }
            3 -> {
                // call history of a contact
                val db = SecureDatabase.getDatabase()
                val list = mutableListOf<CallHistoryEntry>()
                if (db != null) {
                    try {
                        // The limit is bound as the string "50". Each COALESCE turns a NULL into
                        // '' or 0, so `getString` and `getInt` never see null. `ifEmpty` then maps
                        // '' back to null; for example, a NULL `call_id` becomes '' and then
                        // `callId = null`.
                        val cursor = db.rawQuery(
                            "SELECT id, contact_id, is_video, is_outgoing, is_missed, duration_seconds, timestamp,\n                   COALESCE(call_id, ''), COALESCE(is_group, 0), COALESCE(group_id, ''), COALESCE(initiator_id, ''),\n                   COALESCE(is_ended, 0)\n                   FROM call_history WHERE contact_id = ? ORDER BY timestamp DESC LIMIT ?",
                            arrayOf(targetId, 50.toString())
                        )
                        cursor.use { c ->
                            while (c.moveToNext()) {
                                list.add(
                                    CallHistoryEntry(
                                        id = c.getLong(0),
                                        contactId = c.getString(1),
                                        isVideo = c.getInt(2) == 1,
                                        isOutgoing = c.getInt(3) == 1,
                                        isMissed = c.getInt(4) == 1,
                                        durationSeconds = c.getInt(5),
                                        timestamp = c.getLong(6),
                                        callId = c.getString(7).ifEmpty { null },
                                        isGroup = c.getInt(8) == 1,
                                        groupId = c.getString(9).ifEmpty { null },
                                        initiatorId = c.getString(10).ifEmpty { null },
                                        isEnded = c.getInt(11) == 1
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // If the failure happens mid-loop, the rows already added stay in `list`
                        // and are still shown.
                        Log.e("CallDAO", "Erreur récupération appels contact", e)
                    }
                }
                // Rows arrive newest first because of `ORDER BY timestamp DESC`, and `map` keeps
                // that order.
                val callMessages = list.map { it.toMessageData() }
                withContext(Dispatchers.Main) {
                    viewModel.showContactCallHistory(callMessages, targetId)
                }
            }
            else -> {
                // call history of a group
                val db = SecureDatabase.getDatabase()
                val list = mutableListOf<CallHistoryEntry>()
                if (db != null) {
                    try {
                        // Unlike the contact query, this one selects no `is_ended`, so each entry
                        // is built with the constructor's default for `isEnded`.
                        val cursor = db.rawQuery(
                            "SELECT id, contact_id, is_video, is_outgoing, is_missed, duration_seconds, timestamp,\n                   COALESCE(call_id, ''), COALESCE(is_group, 0), COALESCE(group_id, ''), COALESCE(initiator_id, '')\n                   FROM call_history WHERE group_id = ? ORDER BY timestamp DESC LIMIT ?",
                            arrayOf(targetId, 50.toString())
                        )
                        cursor.use { c ->
                            while (c.moveToNext()) {
                                list.add(
                                    CallHistoryEntry(
                                        id = c.getLong(0),
                                        contactId = c.getString(1),
                                        isVideo = c.getInt(2) == 1,
                                        isOutgoing = c.getInt(3) == 1,
                                        isMissed = c.getInt(4) == 1,
                                        durationSeconds = c.getInt(5),
                                        timestamp = c.getLong(6),
                                        callId = c.getString(7).ifEmpty { null },
                                        isGroup = c.getInt(8) == 1,
                                        groupId = c.getString(9).ifEmpty { null },
                                        initiatorId = c.getString(10).ifEmpty { null }
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("CallDAO", "Erreur récupération appels groupe", e)
                    }
                }
                val callMessages = list.map { it.toMessageData() }
                withContext(Dispatchers.Main) {
                    viewModel.showGroupCallHistory(callMessages, targetId)
                }
            }
        }
    }
}
