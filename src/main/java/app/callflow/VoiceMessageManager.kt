package app.callflow

import android.net.Uri
import android.util.Log
import app.chat.store.SecureDatabase
import java.io.File

/** Local files of voice messages (the "cyvofen_voice_" recordings). */
object VoiceMessageManager {

    /**
     * Deletes the local voice recordings of the messages with these row ids (messages.id), as the
     * TTL cleanup does before it deletes the rows: each row's local_uri is read and the file is
     * removed when it is a voice recording. Returns how many files were deleted; 0 without a
     * database or for an empty list.
     */
    fun deleteVoices(messageIds: List<String>): Int {
        if (messageIds.isEmpty()) return 0
        val db = SecureDatabase.getDatabase() ?: return 0
        var deleted = 0
        // Batches of 900 keep the bound parameters under SQLite's limit, as in TtlManager.
        for (batch in messageIds.chunked(900)) {
            val ph = batch.joinToString(",") { "?" }
            db.query("messages", arrayOf("local_uri"), "id IN ($ph)", batch.toTypedArray(), null, null, null).use { c ->
                while (c.moveToNext()) {
                    val uri = c.getString(0) ?: continue
                    val path = Uri.parse(uri).path ?: uri
                    if (!path.contains("cyvofen_voice_")) continue
                    try {
                        if (File(path).delete()) deleted++
                    } catch (e: Exception) {
                        Log.w("VoiceMessageManager", "Suppression vocal impossible: ${e.message}")
                    }
                }
            }
        }
        return deleted
    }
}
