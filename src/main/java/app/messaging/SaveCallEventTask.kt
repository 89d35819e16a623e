/*
 * Records one call event in the call_history table and refreshes the contact's conversation
 * preview, then may stop the matching active call and acknowledge the carrying message. run()
 * picks the contact from the group, the direction and the peer, then by status: "ended" and
 * "missed" update the row with this call id, else complete a recent unanswered row for the
 * contact, else insert one; "started" inserts only when the call id is absent. Database errors are
 * logged and swallowed, and the teardown and acknowledgement after the try still run.
 */
package app.messaging

import android.content.ContentValues
import android.util.Log
import app.calls.AppCore
import app.call3.CallStateStore
import app.chat.store.CallDao
import app.chat.store.ConversationDao
import app.chat.store.SecureDatabase
import app.ui.screen.ComposeScreens
import wj.StringUtils
import com.cyvofen.govchat.core.model.CallEventData
import net.sqlcipher.database.SQLiteDatabase

class SaveCallEventTask(
    val callId: String,
    val isVideo: Boolean,
    val isGroup: Boolean,
    val initiatorId: String,
    val peerId: String?,
    val groupId: String?,
    val status: String,
    val durationSeconds: Int,
    val timestamp: Long,
    val myUserId: String,
    val conversationId: String?,
    val messageBody: String
) {
    suspend fun run() {
        val data = CallEventData(
            callId,
            isVideo,
            isGroup,
            groupId,
            initiatorId,
            peerId,
            status,
            durationSeconds,
            timestamp
        )
        // Contact used for outgoing one-to-one calls; falls back to groupId when the peer is this user
        val fallbackContactId = if (!isGroup) {
            if (peerId == myUserId) groupId else peerId
        } else {
            // Group calls take their contact from groupId below, so no fallback is needed.
            null
        }

        // With no database, storage and preview are skipped, but the teardown and acknowledgement
        // below still run.
        val database = SecureDatabase.getDatabase()
        try {
            if (database != null) {
                val isOutgoing = data.initiatorId == myUserId
                // Example: not a group, initiator "a" and myUserId "b" makes the call incoming, so
                // the contact is "a"; with initiator "b" the contact is the fallback.
                val contactId = when {
                    data.isGroup -> data.groupId
                    isOutgoing -> fallbackContactId
                    else -> data.initiatorId
                }
                // A null contact, such as a group call without groupId or an outgoing call without
                // a peer, skips both the history row and the preview.
                if (contactId != null) {
                    when (data.status) {
                        "ended" -> {
                            val values = ContentValues()
                            values.put("duration_seconds", data.duration)
                            values.put("is_missed", 0)
                            values.put("is_ended", 1)
                            // update returns the number of rows changed; 0 means no row carries
                            // this call id yet.
                            if (database.update("call_history", values, "call_id = ?", arrayOf(data.callId)) == 0) {
                                // No row with this call id yet: complete a recent unanswered entry for the same contact
                                val recentValues = ContentValues()
                                recentValues.put("duration_seconds", data.duration)
                                recentValues.put("is_missed", 0)
                                recentValues.put("call_id", data.callId)
                                recentValues.put("is_ended", 1)
                                // The match needs the same contact, zero duration, not missed, and
                                // a timestamp within 120 000 of the event's: a row at 1 000 000
                                // matches an event at 1 090 000 because the gap is 90 000; every
                                // matching row is updated and gets this call id.
                                if (database.update(
                                        "call_history",
                                        recentValues,
                                        "contact_id = ? AND duration_seconds = 0 AND is_missed = 0 AND ABS(timestamp - ?) < 120000",
                                        arrayOf(contactId, data.timestamp.toString())
                                    ) == 0
                                ) {
                                    val insertValues = ContentValues()
                                    insertValues.put("call_id", data.callId)
                                    insertValues.put("contact_id", contactId)
                                    insertValues.put("is_video", if (data.isVideo) 1 else 0)
                                    insertValues.put("is_outgoing", if (isOutgoing) 1 else 0)
                                    insertValues.put("is_missed", 0)
                                    insertValues.put("is_group", if (data.isGroup) 1 else 0)
                                    insertValues.put("group_id", data.groupId)
                                    insertValues.put("initiator_id", data.initiatorId)
                                    insertValues.put("duration_seconds", data.duration)
                                    insertValues.put("timestamp", data.timestamp)
                                    insertValues.put("is_read", 1)
                                    insertValues.put("is_ended", 1)
                                    // CONFLICT_IGNORE skips the insert rather than throwing if it
                                    // would break a table constraint.
                                    database.insertWithOnConflict("call_history", null, insertValues, SQLiteDatabase.CONFLICT_IGNORE)
                                }
                            }
                        }
                        "missed" -> {
                            val values = ContentValues()
                            values.put("is_missed", 1)
                            values.put("is_read", 0)
                            values.put("is_ended", 1)
                            // Missed rows are marked unread, unlike ended rows, which keep their
                            // read flag.
                            if (database.update("call_history", values, "call_id = ?", arrayOf(data.callId)) == 0) {
                                // No row with this call id yet: complete a recent unanswered entry for the same contact
                                val recentValues = ContentValues()
                                recentValues.put("is_missed", 1)
                                recentValues.put("is_read", 0)
                                recentValues.put("is_ended", 1)
                                recentValues.put("call_id", data.callId)
                                if (database.update(
                                        "call_history",
                                        recentValues,
                                        "contact_id = ? AND duration_seconds = 0 AND is_missed = 0 AND ABS(timestamp - ?) < 120000",
                                        arrayOf(contactId, data.timestamp.toString())
                                    ) == 0
                                ) {
                                    val insertValues = ContentValues()
                                    insertValues.put("call_id", data.callId)
                                    insertValues.put("contact_id", contactId)
                                    insertValues.put("is_video", if (data.isVideo) 1 else 0)
                                    insertValues.put("is_outgoing", if (isOutgoing) 1 else 0)
                                    insertValues.put("is_missed", 1)
                                    insertValues.put("is_group", if (data.isGroup) 1 else 0)
                                    insertValues.put("group_id", data.groupId)
                                    insertValues.put("initiator_id", data.initiatorId)
                                    // A missed call always stores zero duration, whatever
                                    // durationSeconds holds.
                                    insertValues.put("duration_seconds", 0)
                                    insertValues.put("timestamp", data.timestamp)
                                    insertValues.put("is_read", 0)
                                    insertValues.put("is_ended", 1)
                                    database.insertWithOnConflict("call_history", null, insertValues, SQLiteDatabase.CONFLICT_IGNORE)
                                }
                            }
                        }
                        "started" -> {
                            // The cursor is closed by use once the count is read; an empty cursor
                            // counts as absent.
                            val exists = database.rawQuery(
                                "SELECT COUNT(*) FROM call_history WHERE call_id = ?",
                                arrayOf(data.callId)
                            ).use { cursor ->
                                cursor.moveToFirst() && cursor.getInt(0) > 0
                            }
                            if (!exists) {
                                val insertValues = ContentValues()
                                insertValues.put("call_id", data.callId)
                                insertValues.put("contact_id", contactId)
                                insertValues.put("is_video", if (data.isVideo) 1 else 0)
                                insertValues.put("is_outgoing", if (isOutgoing) 1 else 0)
                                insertValues.put("is_missed", 0)
                                insertValues.put("is_group", if (data.isGroup) 1 else 0)
                                insertValues.put("group_id", data.groupId)
                                insertValues.put("initiator_id", data.initiatorId)
                                // Zero duration, not missed and no is_ended flag leave this row
                                // open, so a later ended or missed event finds it by call id or by
                                // the recent-unanswered match.
                                insertValues.put("duration_seconds", 0)
                                insertValues.put("timestamp", data.timestamp)
                                insertValues.put("is_read", 1)
                                database.insertWithOnConflict("call_history", null, insertValues, SQLiteDatabase.CONFLICT_IGNORE)
                            }
                        }
                    }

                    // Any status other than missed, including ones that changed no row, gets the
                    // outgoing or incoming label.
                    val preview = when (status) {
                        "missed" -> if (isOutgoing) "Pas de réponse" else "Appel manqué"
                        else -> if (isOutgoing) "Appel sortant" else "Appel entrant"
                    }

                    // Runs for every status that reached this point, even when no history row was
                    // written.
                    ConversationDao.upsertConversation(contactId, preview, null)
                    StringUtils.abbreviate(8, data.callId)
                    CallDao.events.tryEmit(contactId)
                }
            }
        } catch (e: Exception) {
            // An exception stops the rest of the storage block only; the steps after it still run.
            Log.e("CallDAO", "Erreur saveOrUpdateCallEvent", e)
        }
        
        // Only final statuses end an active call, and not while ComposeScreens.loadingInProgress
        // is set.
        if ((status == "missed" || status == "ended") && !ComposeScreens.loadingInProgress) {
            val activePeerName = CallStateStore.p2pPeerName
            // The active call is stopped only when its peer name matches this event's peer or
            // group; the store is reset before the hangup action is sent to the foreground
            // service.
            if (activePeerName != null && (activePeerName == peerId || activePeerName == groupId)) {
                CallStateStore.reset()
                WebSocketManager2.appContext?.let { ctx ->
                    AppCore.startForegroundService(ctx, "ACTION_HANGUP_CALL", null, true)
                }
            }
        }
        
        // The delivery ack goes out only when both a conversation id and a non-empty message body
        // are present.
        if (conversationId != null && messageBody.length > 0) {
            WebSocketManager2.sendDeliveryAck(messageBody, conversationId)
        }
        
        StringUtils.abbreviate(8, callId)
    }
}
