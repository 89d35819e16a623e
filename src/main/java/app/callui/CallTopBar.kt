package app.callui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The call screen's top row: minimise on the left and, when [onAddParticipant] is given, add a
 * participant on the right. With video the centred name block is hidden, so the status is shown
 * here instead.
 */
@Composable
fun CallTopBar(
    status: String,
    hasVideo: Boolean,
    onMinimize: () -> Unit,
    onAddParticipant: (() -> Unit)?
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onMinimize) {
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = Color.White)
        }
        Spacer(Modifier.weight(1f))
        if (hasVideo) {
            Text(status, color = Color.White)
        }
        Spacer(Modifier.weight(1f))
        if (onAddParticipant != null) {
            IconButton(onClick = onAddParticipant) {
                Icon(Icons.Filled.PersonAdd, contentDescription = "Ajouter un participant", tint = Color.White)
            }
        }
    }
}

/** A duration in seconds as "mm:ss", e.g. 65 gives "01:05"; an hour or more gives "h:mm:ss". */
fun formatCallDuration(seconds: Long): String {
    val h = seconds / 3600
    val m = (seconds % 3600) / 60
    val s = seconds % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
}
