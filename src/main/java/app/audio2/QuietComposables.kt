package app.audio2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio.AudioPlayer
import app.auth.PasswordSubmitAction
import app.chat2.PlaybackProgressHandler
import app.chat2.PlayPauseButtonLambda
import app.ui.theme.ThemeColors
import java.util.Locale

/**
 * Voice message player (QuietIcons.audioMessage): the first commit's pieces in a row. The button runs
 * PasswordSubmitAction kind 1 (plays or pauses the local file through [AudioPlayer], not while
 * [isSending] or in [selectionMode]) and shows PlayPauseButtonLambda ("Pause" / "Lecture", a spinner
 * while the message is being sent); Logger2.Waveform shows the played part at full [colorValue] and
 * the rest dimmed, and a tap on it seeks there (PlaybackProgressHandler); then the time: the
 * position while this message plays, else [durationSeconds] (the message's fileDuration).
 */
@Composable
fun AudioMessage(
    modifier: Modifier,
    messageId: String,
    localUri: String?,
    durationSeconds: Int,
    waveform: List<Int>,
    colorValue: Long,
    isSending: Boolean = false,
    selectionMode: Boolean = false,
) {
    val color = Color(colorValue.toULong())
    val context = LocalContext.current
    val currentId by AudioPlayer.currentMessageIdFlow.collectAsState()
    val playing by AudioPlayer.isPlayingFlow.collectAsState()
    val progress by AudioPlayer.progressFlow.collectAsState()
    val position by AudioPlayer.positionFlow.collectAsState()
    val isThis = currentId == messageId
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        val play = PasswordSubmitAction(localUri, isSending, selectionMode, context, messageId)
        IconButton(onClick = { play.invoke() }) {
            PlayPauseButtonLambda(colorValue, isSending, isThis && playing).invoke(l2.r_2.wrap(currentComposer), 0)
        }
        Logger2.Waveform(
            waveform, if (isThis) progress else 0f, colorValue, color.copy(alpha = 0.4f).value.toLong(),
            PlaybackProgressHandler(selectionMode, isThis, localUri, isSending, context, messageId),
            Modifier.weight(1f), currentComposer, 0,
        )
        Spacer(Modifier.width(8.dp))
        val shownMs = if (isThis && position > 0) position else durationSeconds * 1000L
        Text(formatDuration(shownMs), color = color, fontSize = 12.sp)
    }
}

/** m:ss, e.g. 65 000 ms gives "1:05". */
private fun formatDuration(ms: Long): String {
    val seconds = (ms / 1000).coerceAtLeast(0)
    return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
}

/**
 * Incoming call bar (QuietIcons.QuietButton): "Appel entrant" with the caller's name, a decline
 * button running [onReject] and an answer button running [onAccept].
 */
@Composable
fun IncomingCallBar(callerName: String, onAccept: () -> Any?, onReject: () -> Any?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            "Appel entrant : $callerName",
            color = Color(ThemeColors.white.toULong()),
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.weight(1f),
        )
        IconButton(onClick = { onReject() }) {
            Icon(Icons.Filled.CallEnd, contentDescription = "Refuser", tint = Color(ThemeColors.error.toULong()), modifier = Modifier.size(24.dp))
        }
        IconButton(onClick = { onAccept() }) {
            Icon(Icons.Filled.Call, contentDescription = "Répondre", tint = Color(ThemeColors.success.toULong()), modifier = Modifier.size(24.dp))
        }
    }
}
