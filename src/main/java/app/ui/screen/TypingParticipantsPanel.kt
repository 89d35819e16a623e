package app.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.TypingParticipant
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.StartOffset
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.layout.Box

/**
 * Who is typing or recording, above the message input (ComposeScreens.ParticipantsPanel, called
 * by MessageListContent with the chat's typing participants and whether it is a group). Nothing
 * is drawn while nobody types. One recording participant switches the text to "enregistre un
 * audio..." (as the top bar's TypingStatusContent does); in a group the names come first.
 * The entries are display names (ChatViewModel.typingUsers) or TypingParticipant.
 */
@Composable
fun TypingParticipantsPanel(typingUsers: List<*>, isGroup: Boolean, modifier: Modifier?) {
    if (typingUsers.isEmpty()) return
    // ChatViewModel.typingUsers gives display names; TypingParticipant entries also carry isRecording.
    val recording = typingUsers.any { it is TypingParticipant && it.isRecording }
    val status = if (recording) "enregistre un audio..." else "est en train d'écrire..."
    val names = if (isGroup) typingUsers.joinToString(", ") { if (it is TypingParticipant) it.displayName else it.toString() } else ""
    Text(
        if (names.isEmpty()) status else "$names $status",
        color = Color(ThemeColors.accent.toULong()),
        fontSize = 12.sp,
        modifier = (modifier ?: Modifier).padding(horizontal = 16.dp, vertical = 2.dp),
    )
}

/**
 * Three dots of [color] (a packed Compose Color), [dotSize] dp wide, fading in turn while someone
 * types (ComposeScreens.TypingDotsIndicator, drawn by ProgressIndicatorContent).
 */
@Composable
fun TypingDotsIndicator(color: Long, dotSize: Float) {
    val dotColor = Color(color.toULong())
    val transition = rememberInfiniteTransition(label = "typing")
    Row(horizontalArrangement = Arrangement.spacedBy((dotSize / 2).dp)) {
        for (i in 0 until 3) {
            val alpha = transition.animateFloat(
                initialValue = 0.3f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(400), RepeatMode.Reverse, StartOffset(i * 150)),
                label = "dot$i",
            )
            Box(Modifier.size(dotSize.dp).alpha(alpha.value).background(dotColor, CircleShape))
        }
    }
}
