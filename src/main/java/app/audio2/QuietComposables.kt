package app.audio2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio.AudioPlayer
import app.ui.theme.ThemeColors
import java.util.Locale

/**
 * Voice message player (QuietIcons.audioMessage): a play/pause button that runs the message's
 * local file through [AudioPlayer], its waveform with the played part at full [colorValue] and the
 * rest dimmed, and the time: the position while this message plays, else [durationSeconds] (the message's fileDuration). Without a
 * local file there is nothing to play and the button is disabled. The two flags are passed by the
 * callers (both false so far) and change nothing here.
 */
@Composable
fun AudioMessage(
    modifier: Modifier,
    messageId: String,
    localUri: String?,
    durationSeconds: Int,
    waveform: List<Int>,
    colorValue: Long,
    enabled: Boolean = false,
    selectable: Boolean = false,
) {
    val color = Color(colorValue.toULong())
    val context = LocalContext.current
    val currentId by AudioPlayer.currentMessageIdFlow.collectAsState()
    val playing by AudioPlayer.isPlayingFlow.collectAsState()
    val progress by AudioPlayer.progressFlow.collectAsState()
    val position by AudioPlayer.positionFlow.collectAsState()
    val isThis = currentId == messageId
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        IconButton(
            onClick = { if (localUri != null) AudioPlayer.play(context, localUri, messageId) },
            enabled = localUri != null,
        ) {
            Icon(
                if (isThis && playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = if (isThis && playing) "Pause" else "Lecture",
                tint = color,
            )
        }
        val played = if (isThis) progress else 0f
        Canvas(modifier = Modifier.weight(1f).height(28.dp)) {
            if (waveform.isEmpty()) return@Canvas
            val max = (waveform.maxOrNull() ?: 1).coerceAtLeast(1).toFloat()
            val step = size.width / waveform.size
            waveform.forEachIndexed { i, level ->
                val x = step * i + step / 2
                val h = (level / max).coerceIn(0.1f, 1f) * size.height
                val barColor = if (i.toFloat() / waveform.size < played) color else color.copy(alpha = 0.4f)
                drawLine(barColor, Offset(x, (size.height - h) / 2), Offset(x, (size.height + h) / 2), strokeWidth = step * 0.6f)
            }
        }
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
