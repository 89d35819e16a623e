package app.chat.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.controls.CallControlBar

// Composables of the chat and call screens that the decompiled lambdas call through ChatUiKt.

/**
 * The call screen's control row (ComposeFlagsAction): microphone, speaker and camera states, then
 * their toggles, participants and hang-up, drawn by [CallControlBar].
 */
@Composable
fun callControlsBar(
    isMicOn: Boolean,
    isSpeakerOn: Boolean,
    isCamOn: Boolean,
    onToggleMic: () -> Any?,
    onToggleSpeaker: () -> Any?,
    onToggleCam: () -> Any?,
    onParticipants: () -> Any?,
    onHangup: () -> Any?
) {
    CallControlBar(
        isMicOn, isSpeakerOn, isCamOn,
        { onToggleMic() }, { onToggleSpeaker() }, { onToggleCam() }, { onParticipants() }, { onHangup() }
    )
}

/** An icon that runs [onClick] when tapped (ComposeLayoutAction variant 0), tinted white. */
@Composable
fun iconTile(icon: ImageVector, onClick: () -> Any?) {
    IconButton(onClick = { onClick() }) {
        Icon(icon, contentDescription = null, tint = Color.White)
    }
}

/**
 * A round call button (ComposeLongAction variant 0): [icon] in [contentColor] on a 56 dp circle of
 * [containerColor], both colours as Compose packs them in a long.
 */
@Composable
fun iconButton(icon: ImageVector, onClick: () -> Any?, containerColor: Long, contentColor: Long) {
    IconButton(
        onClick = { onClick() },
        modifier = Modifier.size(56.dp).clip(CircleShape).background(Color(containerColor.toULong()))
    ) {
        Icon(icon, contentDescription = null, tint = Color(contentColor.toULong()))
    }
}
