/*
 * Holds one call record and converts it either into a list item for the UI or into a
 * CallMessageData that copies every field.
 */
package app.chat.store

import com.cyvofen.govchat.core.model.CallMessageData
import com.cyvofen.govchat.core.model.CallTypeUI
import com.cyvofen.govchat.core.model.CallUI
import java.util.Locale

data class CallHistoryEntry(
    val id: Long,
    val contactId: String,
    val isVideo: Boolean,
    val isOutgoing: Boolean,
    val isMissed: Boolean,
    val durationSeconds: Int,
    val timestamp: Long,
    val callId: String? = null,
    val isGroup: Boolean = false,
    val groupId: String? = null,
    val initiatorId: String? = null,
    val isEnded: Boolean = false
) {
    // Conversion pour l'UI
    fun toCallUI(displayName: String): CallUI {
        // Video takes precedence over direction, so an outgoing video call shows as VIDEO, and
        // only voice calls are split into OUTGOING or INCOMING.
        val type = when {
            isVideo -> CallTypeUI.VIDEO
            isOutgoing -> CallTypeUI.OUTGOING
            else -> CallTypeUI.INCOMING
        }

        // Missed or zero-length calls get no duration text; otherwise 125 seconds gives 02:05, and
        // 3725 gives 62:05 because hours are not split out.
        val duration = if (!isMissed && durationSeconds != 0) {
            val minutes = durationSeconds / 60
            val seconds = durationSeconds % 60
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        } else null

        // The item's id is the contact id, not the call id, and the initials are the first two
        // characters of the name in upper case.
        return CallUI(
            id = contactId,
            name = displayName,
            title = "",
            initials = displayName.take(2).uppercase(),
            type = type,
            duration = duration,
            timestamp = timestamp,
            isMissed = isMissed
        )
    }

    // Conversion en CallMessageData
    fun toMessageData(): CallMessageData {
        return CallMessageData(
            id = id,
            contactId = contactId,
            isVideo = isVideo,
            isOutgoing = isOutgoing,
            isMissed = isMissed,
            durationSeconds = durationSeconds,
            timestamp = timestamp,
            callId = callId,
            isGroup = isGroup,
            groupId = groupId,
            initiatorId = initiatorId,
            isEnded = isEnded
        )
    }
}
