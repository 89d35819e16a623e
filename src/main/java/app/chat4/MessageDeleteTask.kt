/*
 * Deletes stored rows for the given ids and then prunes the in-memory lists. Branch 0 treats ids
 * as call_history ids, and every other branch treats them as message ids: it first reads their
 * local_uri values and deletes those files, then deletes the rows, refreshes the conversation and
 * emits a change event. The database and file work runs on the caller's dispatcher, and the list
 * update is passed to MessageListUpdater on Dispatchers.Main only after the deletions finish.
 */
package app.chat4

import android.util.Log
import app.chat.store.CallDao
import app.chat.store.ConversationDao
import app.chat.store.MessageDao
import app.chat.store.SecureDatabase
import app.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Deletes the given calls (branch 0) or messages (other branches) from the database, removing the
 * messages' local files too, then updates the view model's lists on the main thread.
 */
internal class MessageDeleteTask(private val branch: Int, private val ids: List<Any>, private val viewModel: ChatViewModel) {

    suspend fun run() {
        when (branch) {
            0 -> {
                // The unchecked cast expects Long ids in this branch; MessageListUpdater still
                // receives the original ids list.
                val currentIds = ids as List<Long>
                if (currentIds.isNotEmpty()) {
                    SecureDatabase.getDatabase()?.let { db ->
                        try {
                            // One ? placeholder per id: ids [4, 9] give "id IN (?,?)" with args
                            // ["4", "9"]. An empty list skips the query.
                            val selection = "id IN (${currentIds.joinToString(",") { "?" }})"
                            val args = currentIds.map { it.toString() }.toTypedArray()
                            val rowsDeleted = db.delete("call_history", selection, args)
                            if (rowsDeleted > 0) {
                                // The event is emitted only when at least one row was removed;
                                // tryEmit does not suspend.
                                CallDao.events.tryEmit("deleted")
                            }
                        } catch (e: Exception) {
                            Log.e("CallDAO", "Erreur suppression appels par IDs", e)
                        }
                    }
                }
                // Update the UI
                withContext(Dispatchers.Main) {
                    // The list is pruned even when nothing was deleted or the database was null.
                    MessageListUpdater(0, ids, viewModel).run()
                }
            }

            else -> {
                // 1. Clean up physical files
                val uris = if (ids.isNotEmpty()) {
                    SecureDatabase.getDatabase()?.let { db ->
                        val list = mutableListOf<String>()
                        try {
                            // The local_uri values must be read before the rows are deleted below,
                            // because afterwards the paths could no longer be looked up.
                            val selection = "message_id IN (${ids.joinToString(",") { "?" }}) AND local_uri IS NOT NULL"
                            val args = ids.map { it.toString() }.toTypedArray()
                            db.rawQuery("SELECT local_uri FROM messages WHERE $selection", args).use { c ->
                                while (c.moveToNext()) c.getString(0)?.let(list::add)
                            }
                        } catch (e: Exception) {
                            Log.e("MessageDAO", "Erreur lecture local_uri", e)
                        }
                        list
                    } ?: emptyList()
                } else {
                    emptyList()
                }

                for (uriString in uris) {
                    try {
                        val path = uriString.removePrefix("file://")
                        val file = File(path)
                        if (file.exists() && file.delete()) {
                            file.name
                        }
                    } catch (e: Exception) {
                        // A failure on one file is logged and the loop continues with the next
                        // file.
                        LogUtils.logError("Erreur suppression fichier: ", e.message, "ChatViewModel")
                    }
                }

                // 2. Delete from database
                if (ids.isNotEmpty()) {
                    SecureDatabase.getDatabase()?.let { db ->
                        try {
                            val placeholders = ids.joinToString(",") { "?" }
                            val rowsDeleted = db.delete(
                                "messages",
                                "message_id IN ($placeholders)",
                                ids.map { it.toString() }.toTypedArray()
                            )
                            if (rowsDeleted > 0) {
                                // Observers are notified only when rows were actually removed.
                                MessageDao.messagesChanged.tryEmit(Unit)
                            }
                        } catch (e: Exception) {
                            Log.e("MessageDAO", "Erreur suppression messages", e)
                        }
                    }
                }
                // The conversation is refreshed even when ids is empty or the delete threw.
                ConversationDao.refreshConversationAfterDelete(viewModel.currentChatId)

                // 3. Update the UI
                withContext(Dispatchers.Main) {
                    // Branch 1 of MessageListUpdater removes these message ids from _messages.
                    MessageListUpdater(1, ids, viewModel).run()
                }
            }
        }
    }
}
