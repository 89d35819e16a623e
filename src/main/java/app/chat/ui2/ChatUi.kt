package app.chat.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.controls.CallControlBar
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.MentionCandidate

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

/**
 * One row of the mention list (CandidateListItemContent kind 0): the candidate's name after "@";
 * a tap runs [onClick], which hands the candidate on (SelectionCallback kind 0).
 */
@Composable
fun mentionCandidateRow(candidate: MentionCandidate, onClick: () -> Any?) {
    Text(
        "@" + candidate.displayName,
        color = Color(ThemeColors.white.toULong()),
        fontSize = 14.sp,
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp),
    )
}
