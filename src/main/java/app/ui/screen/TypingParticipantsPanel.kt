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
