/*
 * Draws the call screen's control row: five icon buttons spaced evenly across the width, each
 * forwarding its tap to a callback. The three flags only choose icon and label; the caller owns
 * the state and must flip it in its toggle callbacks.
 */
package app.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CallEnd
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.MicOff
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material.icons.filled.VolumeOff
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors

/** The call screen's buttons: microphone, speaker, camera, participants and hang-up. */
@Composable
fun CallControlBar(
    isMicOn: Boolean,
    isSpeakerOn: Boolean,
    isCamOn: Boolean,
    onToggleMic: () -> Unit,
    onToggleSpeaker: () -> Unit,
    onToggleCam: () -> Unit,
    onParticipants: () -> Unit,
    onHangup: () -> Unit
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        IconButton(onClick = onToggleMic) {
            // The icon shows the current state while the content description names what a tap
            // would do, so it reads "Couper" while the microphone is on.
            Icon(if (isMicOn) Icons.Filled.Mic else Icons.Filled.MicOff, contentDescription = if (isMicOn) "Couper le micro" else "Activer le micro", tint = Color.White)
        }
        IconButton(onClick = onToggleSpeaker) {
            // Same pattern as the microphone: on shows VolumeUp, off VolumeOff.
            Icon(if (isSpeakerOn) Icons.Filled.VolumeUp else Icons.Filled.VolumeOff, contentDescription = if (isSpeakerOn) "Couper le haut-parleur" else "Activer le haut-parleur", tint = Color.White)
        }
        IconButton(onClick = onToggleCam) {
            // Same pattern again for the camera, Videocam against VideocamOff.
            Icon(if (isCamOn) Icons.Filled.Videocam else Icons.Filled.VideocamOff, contentDescription = if (isCamOn) "Couper la caméra" else "Activer la caméra", tint = Color.White)
        }
        IconButton(onClick = onParticipants) {
            // No flag here: the participants button always shows the same icon and label.
            Icon(Icons.Filled.People, contentDescription = "Participants", tint = Color.White)
        }
        IconButton(onClick = onHangup) {
            // Only the hang-up icon uses the theme's error colour, built from its packed value,
            // instead of the white of the others.
            Icon(Icons.Filled.CallEnd, contentDescription = "Raccrocher", tint = Color(ThemeColors.error.toULong()))
        }
    }
}
