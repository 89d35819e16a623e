package app.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.audio.AudioRecorder
import app.audio.RecordingResult
import app.call.ActionTask
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.call.state.NameResolver
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.MentionCandidate
import com.cyvofen.govchat.core.model.MentionUtils

/**
 * The chat's message input (MessageListContent through DatabaseSettings.inputArea, while the chat can send): the attach button
 * ([onAttachClick]; [isUploading] is the chat's view-once state, switched in the top bar), the text field
 * holding the draft ([draftText]; each change goes to [onDraftChange] and signals typing through
 * [onUserTyping]) and, once the draft has text, the send button, which hands the trimmed text to
 * [onSendMessage] and clears the draft. In a group ([isGroup]) a word being typed after "@" lists
 * the matching [members] (user ids, shown by name) and "Tous"; a tap writes the mention as
 * MentionUtils does (@[name](userId), __ALL__ for everyone).
 * With an empty draft, the record button ("Message vocal") runs [ActionTask]'s record action on an
 * [AudioRecorder]: a first tap starts it (the field then shows "Enregistrement en cours" and the elapsed
 * time) and a second tap stops it: the recording goes to [onVoiceMessageReady]; [onUserRecording]
 * follows both steps.
 */
@Composable
fun MessageInputArea(
    modifier: Modifier = Modifier,
    onSendMessage: (String) -> Any?,
    onAttachClick: () -> Any?,
    isUploading: Boolean,
    onVoiceMessageReady: (RecordingResult) -> Any?,
    onUserTyping: () -> Any?,
    onUserRecording: (Boolean) -> Any?,
    draftText: String,
    onDraftChange: (String) -> Any?,
    isGroup: Boolean,
    members: List<*>,
) {
    Column((modifier ?: Modifier).fillMaxWidth().background(Color(ThemeColors.surface.toULong()))) {
        val query = if (isGroup) MentionUtils.extractMentionQuery(draftText, draftText.length) else null
        if (query != null) {
            val candidates = members.map { MentionCandidate(it.toString(), NameResolver.resolveName(it.toString())) } +
                MentionCandidate(MentionUtils.MENTION_ALL_ID, MentionUtils.MENTION_ALL_LABEL)
            candidates.filter { it.displayName.startsWith(query.second, ignoreCase = true) }.forEach { candidate ->
                TextButton(onClick = { onDraftChange(MentionUtils.insertMention(draftText, query.first, candidate)) }) {
                    Text(candidate.displayName)
                }
            }
        }
        Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAttachClick() }) { Icon(Icons.Filled.AttachFile, "Joindre un fichier") }
            val context = LocalContext.current
            val recorder = remember { AudioRecorder(context.applicationContext) }
            val recording by recorder.isRecordingFlow.collectAsState()
            val elapsed by recorder.elapsedMsFlow.collectAsState()
            if (recording) Column(Modifier.weight(1f)) {
                Text("Enregistrement en cours")
                Text(DatabaseSettings.formatDuration(elapsed))
            } else TextField(
                value = draftText,
                onValueChange = {
                    onDraftChange(it)
                    onUserTyping()
                },
                placeholder = { Text("Message...") },
                modifier = Modifier.weight(1f),
            )
            if (draftText.isNotBlank()) {
                IconButton(onClick = {
                    onSendMessage(draftText.trim())
                    onDraftChange("")
                }) { Icon(Icons.AutoMirrored.Filled.Send, "Envoyer") }
            } else {
                IconButton(onClick = {
                    ActionTask(recorder, { onUserRecording(it) }, { onVoiceMessageReady(it) }, mutableStateOf(recording))()
                }) { Icon(if (recording) Icons.Filled.Stop else Icons.Filled.Mic, "Message vocal") }
            }
        }
    }
}
