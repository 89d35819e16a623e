package app.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.audio.AudioRecorder
import app.audio.RecordingResult
import app.call.ActionTask
import app.call.state.NameResolver
import app.chat.ChatActionLambda
import app.chat.ui.CallLambda
import app.chat2.CandidateListItemContent
import app.chat2.InputTextUpdater
import app.chat2.MentionQueryCoroutine
import app.chat2.TextValueSupplier
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.MentionCandidate
import com.cyvofen.govchat.core.model.MentionUtils
import com.cyvofen.govchat.core.model.MentionVisualTransformation
import kotlinx.coroutines.CoroutineScope

/**
 * The chat's message input (MessageListContent through DatabaseSettings.inputArea, while the chat can send): the attach button
 * ([onAttachClick]; [isUploading] is the chat's view-once state, switched in the top bar), the text field
 * and, once it holds text, the send button, which hands the trimmed text to [onSendMessage] and
 * clears the field. The field's value is TextValueSupplier kind 0's (the draft [draftText], the
 * cursor at its end); a stored draft that arrives later fills it while empty (InputTextUpdater kind
 * 0); each change of its text goes to [onDraftChange] and signals typing through [onUserTyping]. Mentions show
 * as @name (MentionVisualTransformation). In a group ([isGroup]) a word being typed after "@"
 * (MentionQueryCoroutine) lists the matching [members] (user ids, shown by name) and "Tous"
 * (CandidateListItemContent kind 0); a tap writes the mention as MentionUtils does (@[name](userId),
 * __ALL__ for everyone; app.chat.ChatActionLambda kind 3).
 * With an empty field, the record button ("Message vocal") runs [ActionTask]'s record action on an
 * [AudioRecorder]: it starts recording, and the bar becomes CallLambda mode 1's recording row
 * ("Enregistrement en cours", the elapsed time): "Annuler" drops the recording, "Envoyer" stops it
 * and hands it to [onVoiceMessageReady]; [onUserRecording] follows both steps.
 */
@Composable
@Suppress("UNCHECKED_CAST")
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
    val textValue = remember { TextValueSupplier(draftText, 0).invoke() as l2.a1_2<Any?> }
    LaunchedEffect(draftText, InputTextUpdater(draftText, textValue, null, 0) as suspend CoroutineScope.() -> Unit)
    val showMentions = remember { l2.s_2.q<Any?>(false) }
    val mentionStart = remember { l2.s_2.q<Any?>(-1) }
    val mentionQuery = remember { l2.s_2.q<Any?>("") }
    LaunchedEffect(textValue.value, isGroup,
        MentionQueryCoroutine(isGroup, showMentions, textValue, mentionStart, mentionQuery, null) as suspend CoroutineScope.() -> Unit)
    val value = textValue.value as p4.w_2
    Column((modifier ?: Modifier).fillMaxWidth().background(Color(ThemeColors.surface.toULong()))) {
        if (showMentions.value == true) {
            val candidates = (members.map { MentionCandidate(it.toString(), NameResolver.resolveName(it.toString())) } +
                MentionCandidate(MentionUtils.MENTION_ALL_ID, MentionUtils.MENTION_ALL_LABEL))
                .filter { it.displayName.startsWith(mentionQuery.value as String, ignoreCase = true) }
            val insert = ChatActionLambda(showMentions, textValue, mentionStart, mentionQuery, 3)
            val onPick: (Any?) -> Unit = { insert(it); onDraftChange((textValue.value as p4.w_2).a.b) }
            LazyColumn(Modifier.heightIn(max = 200.dp)) {
                items(candidates.size, itemContent = t2.e_2(true, 802480018, CandidateListItemContent(candidates, onPick, 0))
                    as @Composable LazyItemScope.(Int) -> Unit)
            }
        }
        val context = LocalContext.current
        val recorder = remember { AudioRecorder(context.applicationContext) }
        DisposableEffect(recorder) {
            onDispose {
                if (recorder.isRecordingFlow.value) onUserRecording(false)
                recorder.reset()
            }
        }
        val recording by recorder.isRecordingFlow.collectAsState()
        val elapsed by recorder.elapsedMsFlow.collectAsState()
        val record = ActionTask(recorder, { onUserRecording(it) }, { onVoiceMessageReady(it) }, mutableStateOf(recording))
        if (recording) {
            CallLambda(oj.a_2.of { recorder.reset(); onUserRecording(false) }, oj.a_2.of { record() }, elapsed)
                .invoke(l2.r_2.wrap(currentComposer), 0)
        } else Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onAttachClick() }) { Icon(Icons.Filled.AttachFile, "Joindre un fichier") }
            // The IME's composing region stays while the text is the one it last wrote.
            var typed by remember { mutableStateOf(TextFieldValue()) }
            TextField(
                value = TextFieldValue(value.a.b, TextRange((value.b shr 32).toInt(), value.b.toInt()),
                    typed.composition.takeIf { typed.text == value.a.b }),
                onValueChange = {
                    typed = it
                    val edited = it.text != value.a.b
                    textValue.value = p4.w_2(it.text, k4.e0_2.b(it.selection.start, it.selection.end), 0)
                    if (edited) {
                        onDraftChange(it.text)
                        onUserTyping()
                    }
                },
                placeholder = { Text("Message...") },
                visualTransformation = remember { MentionVisualTransformation() },
                modifier = Modifier.weight(1f),
            )
            if (value.a.b.isNotBlank()) {
                IconButton(onClick = {
                    onSendMessage(value.a.b.trim())
                    textValue.value = p4.w_2("", 0L, 0)
                    onDraftChange("")
                }) { Icon(Icons.AutoMirrored.Filled.Send, "Envoyer") }
            } else {
                IconButton(onClick = { record() }) { Icon(Icons.Filled.Mic, "Message vocal") }
            }
        }
    }
}
