/*
 * Holds one call log entry and derives French labels from it: a type from its group and video
 * flags, and a status from the missed, duration, ended and callId fields.
 */
package com.cyvofen.govchat.core.model

import java.util.Locale

data class CallMessageData(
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
    val typeText: String
        get() = when {
            isGroup && isVideo -> "Appel vidéo de groupe"
            isGroup -> "Appel vocal de groupe"
            isVideo -> "Appel vidéo"
            else -> "Appel vocal"
        }

    /**
     * The first match wins, so a missed call never shows a duration, and a non-null callId reads
     * as in progress only when there is no duration and no ended flag.
     */
    val statusText: String
        get() = when {
            isMissed && isOutgoing -> "Pas de réponse"
            isMissed && !isOutgoing -> "Appel manqué"
            durationSeconds > 0 -> formatDuration(durationSeconds)
            isEnded -> "Appel terminé"
            callId != null -> "En cours…"
            else -> "Appel terminé"
        }

    /**
     * For example, 125 seconds gives "02:05"; minutes are not capped at 59.
     */
    private fun formatDuration(seconds: Int): String {
        val mins = seconds / 60
        val secs = seconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", mins, secs)
    }
}
