/*
 * Runs one of four long-lived coroutine loops chosen by kind, with receiver cast to whatever type
 * that branch needs. Branch 2 polls the shared AudioPlayback player every 100 ms and publishes its
 * position and progress. The last branch wakes every minute to purge expired messages. Each purge
 * reads the expired rows from SecureDatabase, deletes their local files and hands their file ids
 * to ListTask. It then deletes the rows with the same cutoff, refreshes the affected conversations
 * and emits the removed ids through TtlManager.
 */
package app.callflow

import android.net.Uri
import android.util.Log
import audio.AudioPlayback
import com.cyvofen.govchat.ui.common.FileManager
import app.chat.store.SecureDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import livekit.org.webrtc.MediaConstraints
import livekit.org.webrtc.PeerConnection
import tasks.ListTask
import ttl.TtlManager

/**
 * The receiver must match the branch that kind selects: a PeerConnection for 1, and a
 * CoroutineScope for 0, 2 and every other value; a mismatch throws ClassCastException at the cast.
 */
class BackgroundWorker(val kind: Int, val receiver: Any?) {
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                val scope = receiver as CoroutineScope
                while (scope.isActive) {
                    val onFrame = aa.h_2(4)
                    l2.s_2.n(kotlin.coroutines.coroutineContext).a(onFrame)
                }
                return Unit
            }
            1 -> {
                val connection = receiver as PeerConnection
                val constraints = MediaConstraints()
                val observer = e0.e_2(15)
                connection.d(observer, constraints)
                return observer.s()
            }
            2 -> {
                val scope = receiver as CoroutineScope
                // The loop exits when the scope ends or AudioPlayback.isPlaying turns false, so a
                // later playback needs a new run of this worker.
                while (scope.isActive && AudioPlayback.isPlaying.value) {
                    // Exceptions from the player are swallowed, so one failed read does not end
                    // the polling loop.
                    try {
                        val player = AudioPlayback.player
                        if (player != null && player.isPlaying) {
                            val pos = player.currentPosition
                            val dur = player.duration
                            AudioPlayback.position.value = pos.toLong()
                            // Progress is a fraction of the duration: position 30000 of 120000
                            // gives 0.25; a duration of zero or less yields 0 instead of being
                            // used as a divisor.
                            AudioPlayback.progress.value = if (dur > 0) pos.toFloat() / dur else 0f
                        }
                    } catch (e: Exception) {
                    }
                    delay(100)
                }
                return Unit
            }
            else -> {
                val scope = receiver as CoroutineScope
                if (!scope.isActive) return Unit
                // The first purge waits a full minute; after that each pass runs, checks the
                // scope, then sleeps another minute, so cancelling during delay ends the loop with
                // CancellationException.
                delay(60_000)
                while (true) {
                    cleanupExpiredMessages()
                    if (!scope.isActive) break
                    delay(60_000)
                }
                return Unit
            }
        }
    }

    /**
     * Selects messages whose expires_at lies strictly between 0 and now, so rows with a null or 0
     * expiry never expire. Any exception is logged and ends only this pass, and the minute loop
     * keeps running.
     */
    private fun cleanupExpiredMessages() {
        val db = SecureDatabase.getDatabase() ?: return
        val now = System.currentTimeMillis()

        val expired = mutableListOf<String>()
        val fileUris = mutableListOf<String>()
        val fileIds = mutableListOf<String>()
        // This is a set, so a conversation with several expired messages is refreshed only once.
        val contacts = mutableSetOf<String>()

        try {
            val cursor = db.query(
                "messages", arrayOf("message_id", "local_uri", "contact_id", "content"),
                "expires_at IS NOT NULL AND expires_at > 0 AND expires_at < ?",
                arrayOf(now.toString()), null, null, null
            )
            cursor.use {
                while (it.moveToNext()) {
                    it.getString(0)?.let { id -> expired.add(id) }
                    // Blank uris are dropped so that an empty path is never probed on disk.
                    it.getString(1)?.takeIf { uri -> uri.isNotBlank() }?.let { uri -> fileUris.add(uri) }
                    it.getString(2)?.let { cid -> contacts.add(cid) }
                    // collecter les fileId des contenus de type "FILE:"
                    val rawContent = it.getString(3)
                    // Only content prefixed FILE: carries file metadata; a null result from
                    // extractMetaFromRaw adds no id.
                    if (rawContent != null && rawContent.startsWith("FILE:")) {
                        val fa = FileManager.extractMetaFromRaw(rawContent)
                        fa?.fileId?.let { fid -> fileIds.add(fid) }
                    }
                }
            }

            if (expired.isNotEmpty()) {
                fileUris.forEach { path ->
                    try {
                        val file = if (path.startsWith("file://")) {
                            val uri = Uri.parse(path)
                            File(uri.path ?: "")
                        } else {
                            File(path)
                        }
                        if (file.exists()) {
                            file.delete()
                        }
                    } catch (e: Exception) {}
                }

                if (fileIds.isNotEmpty()) {
                    // The file ids go to a ListTask launched on TtlManager's scope, so this pass
                    // does not wait for that task to finish.
                    TtlManager.scope.launch(block = ListTask(fileIds, null, 24) as suspend CoroutineScope.() -> Unit)
                }

                // This reuses the query's where clause and the same now, so the cutoff for
                // deletion matches the one used to collect the rows above.
                db.delete(
                    "messages",
                    "expires_at IS NOT NULL AND expires_at > 0 AND expires_at < ?",
                    arrayOf(now.toString())
                )

                contacts.forEach { TtlManager.refreshConversation(db, it) }

                Log.i("TtlManager", "Nettoyage TTL: ${expired.size} messages, ${contacts.size} conversations")
                TtlManager.expiredMessages.tryEmit(expired)
            }

            // This runs on every pass, even when nothing expired.
            TtlManager.finishCleanup(db, now)
        } catch (e: Exception) {
            Log.e("TtlManager", "Erreur nettoyage TTL", e)
        }
    }
}
