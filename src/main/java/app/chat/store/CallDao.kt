/*
 * Reads up to 50 call history rows, newest first, from the database that
 * SecureDatabase.getDatabase() returns, and maps each row to a CallHistoryEntry. It also holds a
 * shared event stream and a read-only view of that stream.
 */
package app.chat.store

import android.util.Log
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object CallDao {

    /**
     * There is no replay, so a collector that subscribes later never sees earlier events; up to
     * ten values can be buffered for slow collectors.
     */
    val events = MutableSharedFlow<Any?>(
        replay = 0,
        extraBufferCapacity = 10
    )
    val publicEvents: SharedFlow<Any?> = events.asSharedFlow()

    /**
     * Charger l'historique des appels
     */
    fun loadCallHistory(): List<CallHistoryEntry> {
        // When no database is available, the caller gets an empty list instead of an error.
        val db = SecureDatabase.getDatabase() ?: return emptyList()
        val calls = mutableListOf<CallHistoryEntry>()

        try {
            val cursor = db.query(
                "call_history",
                arrayOf("id", "contact_id", "is_video", "is_outgoing", "is_missed", "duration_seconds", "timestamp"),
                null, null, null, null,
                "timestamp DESC",
                "50"
            )

            cursor.use {
                while (cursor.moveToNext()) {
                    // Column indexes follow the order of the projection above, and an integer flag
                    // counts as true only when it equals 1.
                    val entry = CallHistoryEntry(
                        id = cursor.getLong(0),
                        contactId = cursor.getString(1),
                        isVideo = cursor.getInt(2) == 1,
                        isOutgoing = cursor.getInt(3) == 1,
                        isMissed = cursor.getInt(4) == 1,
                        durationSeconds = cursor.getInt(5),
                        timestamp = cursor.getLong(6)
                    )
                    calls.add(entry)
                }
            }
        } catch (e: Exception) {
            // Any failure is logged, and the rows already read are still returned.
            Log.e("CallDAO", "Erreur récupération historique", e)
        }

        return calls
    }
}
