@file:JvmName("ChatInputBar")

package app.chat.input

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat2.ChatActionLambda
import app.chat2.TypingStatusContent
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.theme.ThemeColors

/**
 * The chat screen's top bar (ChatScreenContent3, outside selection mode): back, the title column
 * (app.chat2.TypingStatusContent), the audio and
 * video call buttons (hidden while the contact is [blocked]), the button that opens the screen's
 * confirmation dialog ([onOpenConfirmDialog]), and the view-once switch: [isUploading] (the chat's
 * view-once state, which the file picker's handler takes as viewOnce) is flipped by
 * [onDismissUploading]. The icons are the plain material ones, each with its word.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun show(
    chatTitle: String,
    isGroup: Boolean,
    typingUsers: List<*>,
    onBack: () -> Any?,
    onCallClick: (Boolean) -> Any?,
    onGroupInfoClick: () -> Any?,
    onContactInfoClick: () -> Any?,
    onOpenConfirmDialog: () -> Any?,
    blocked: Boolean,
    isUploading: Boolean,
    onDismissUploading: () -> Any?,
) {
    val white = Color(ThemeColors.white.toULong())
    TopAppBar(
        title = {
            // The title column: the chat's name, then who is typing or recording, else "Appuyer pour
            // infos" (groups) or the end-to-end label; a tap opens the group's or contact's details.
            TypingStatusContent(isGroup, onGroupInfoClick, onContactInfoClick, chatTitle, typingUsers)
                .invoke(l2.r_2.wrap(currentComposer), 0)
        },
        navigationIcon = {
            IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Retour", tint = white) }
        },
        actions = {
            // The view-once switch: its icon (app.chat2.ChatActionLambda case 2) reads "Vue unique activée" while on.
            IconButton(onClick = { onDismissUploading() }, modifier = if (isUploading) Modifier else Modifier.semantics { contentDescription = "Vue unique" }) {
                ChatActionLambda(2, isUploading).invoke(l2.r_2.wrap(currentComposer), 0)
            }
            if (!blocked) {
                IconButton(onClick = { onCallClick(false) }) { Icon(Icons.Filled.Call, "Appel vocal", tint = white) }
                IconButton(onClick = { onCallClick(true) }) { Icon(Icons.Filled.Videocam, "Appel vidéo", tint = white) }
            }
            IconButton(onClick = { onOpenConfirmDialog() }) { Icon(Icons.Filled.Delete, "Supprimer la conversation", tint = white) }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(ThemeColors.primary.toULong())),
    )
}
