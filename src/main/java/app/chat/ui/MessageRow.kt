package app.chat.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat2.ReplyOrCallbackAction
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.ChatListItem
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.ChatUiState
import com.cyvofen.govchat.core.model.DownloadStatus
import com.cyvofen.govchat.core.model.MessageStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One message row of the chat list (MessageItemContent, the content of the swipe-to-reply box):
 * own messages on the right, others' on the left. The bubble shows the sender's name in groups
 * ([showSender], others' messages only), the reply preview when the message answers another
 * (a tap hands the answered id to [onReplyClick]), the text or, for a file, its name and
 * transfer step (a tap runs [onFileClick]; a view-once one shows its kind, then that it was opened), and
 * the time, with the status of an own message (sending, sent, delivered, read). A failed own
 * message offers a retry ([onRetry]).
 * In [selectionMode] a tap toggles the row's selection ([onToggle]); otherwise a long press
 * selects it ([onSelect]). [selected] and [highlighted] (the reply-scroll target) tint the row.
 * A voice message whose file is here shows its player (app.audio2.AudioMessage).
 * The fuller bubble (view-once, media previews) is app.chat2.MessageBubbleContent,
 * which does not compile yet; this one draws the plain parts.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageRow(
    message: ChatMessageUI,
    showSender: Boolean,
    selectionMode: Boolean,
    selected: Boolean,
    highlighted: Boolean,
    onSelect: () -> Any?,
    onToggle: () -> Any?,
    onFileClick: () -> Any?,
    onRetry: () -> Any?,
    onReplyClick: (String?) -> Any?,
) {
    val rowTint = when {
        selected -> Color(ThemeColors.primary.toULong()).copy(alpha = 0.2f)
        highlighted -> Color(ThemeColors.accent.toULong()).copy(alpha = 0.2f)
        else -> Color.Transparent
    }
    Row(
        Modifier
            .fillMaxWidth()
            .background(rowTint)
            .combinedClickable(
                onClick = { if (selectionMode) onToggle() },
                onLongClick = { if (!selectionMode) onSelect() },
            )
            .padding(vertical = 2.dp),
        horizontalArrangement = if (message.isFromMe) Arrangement.End else Arrangement.Start,
    ) {
        val bubbleColor = Color((if (message.isFromMe) ThemeColors.primary else ThemeColors.surface).toULong())
        val textColor = Color(ThemeColors.white.toULong())
        Surface(shape = RoundedCornerShape(12.dp), color = bubbleColor, modifier = Modifier.widthIn(max = 300.dp)) {
            Column(Modifier.padding(horizontal = 10.dp, vertical = 6.dp)) {
                if (showSender && !message.isFromMe) {
                    Text(message.senderName.ifEmpty { message.sender }, color = Color(ThemeColors.accent.toULong()),
                        fontSize = 12.sp, fontWeight = FontWeight.Bold)
                }
                if (message.replyToId != null) {
                    // A missing sender falls back to "Inconnu", missing content to an empty string.
                    Column(
                        Modifier
                            .background(Color(ThemeColors.surfaceVariant.toULong()), RoundedCornerShape(6.dp))
                            .clickable(enabled = !selectionMode, onClick = ReplyOrCallbackAction(selectionMode, onReplyClick, message, 0)::invoke)
                            .padding(6.dp)
                    ) {
                        Text(message.replyToSender ?: "Inconnu", color = textColor, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                        Text(message.replyToContent ?: "", color = textColor.copy(alpha = 0.9f), fontSize = 12.sp, maxLines = 2)
                    }
                }
                when {
                    message.deletedForEveryone -> Text(
                        if (message.isFromMe) "Vous avez supprimé ce message" else "Ce message a été supprimé",
                        color = textColor.copy(alpha = 0.7f),
                    )
                    // View-once media show only their kind (the reply preview's label) and, once opened, that they were.
                    message.viewOnce && message.viewOnceOpened -> Text("${message.replyPreviewText} · ouvert", color = textColor.copy(alpha = 0.7f))
                    // A voice message, once its file is here, plays in the chat (ChatDialogContent's voice player).
                    message.isVoiceMessage && !message.viewOnce && message.localUri != null ->
                        app.audio2.AudioMessage(Modifier, message.messageId, message.localUri, message.fileDuration, message.waveform, ThemeColors.white,
                            message.status == MessageStatus.SENDING, selectionMode)
                    message.isFile -> Text(
                        (if (message.viewOnce) message.replyPreviewText else message.displayFileName) +
                            (message.progressText?.takeIf { message.downloadStatus == DownloadStatus.LOADING }?.let { " · $it" } ?: ""),
                        color = textColor,
                        modifier = Modifier.clickable(enabled = !selectionMode) { onFileClick() },
                    )
                    // The first commit's text (MessageText.MentionText): mentions, links, and a preview card for the first URL.
                    else -> app.chat2.MentionText(message.text, textColor, highlighted, Modifier)
                }
                val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(message.timestamp))
                val status = when (message.status) {
                    MessageStatus.SENDING -> "Envoi..."
                    MessageStatus.SENT -> "Envoyé"
                    MessageStatus.DELIVERED -> "Distribué"
                    MessageStatus.READ -> "Lu"
                    MessageStatus.FAILED -> "Échec"
                }
                Text(
                    if (message.isFromMe) "$time · $status" else time,
                    color = textColor.copy(alpha = 0.7f), fontSize = 10.sp, modifier = Modifier.align(androidx.compose.ui.Alignment.End),
                )
                if (message.isFromMe && message.status == MessageStatus.FAILED) {
                    Text("Réessayer", color = Color(ThemeColors.error.toULong()), fontSize = 12.sp,
                        modifier = Modifier.clickable { onRetry() })
                }
            }
        }
    }
}

/**
 * The reply preview's tap (ReplyOrCallbackAction kind 0): in [scope], scrolls the list to the
 * answered message whose id it is given and highlights it (ScrollToMessageEffect, which loads
 * older pages while [canLoadMore] and searches [items] as the row was last composed, so with the
 * pages loaded meanwhile).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun scrollToReply(
    scope: CoroutineScope, uiState: ChatUiState, canLoadMore: Boolean, onLoadMore: () -> Any?,
    listState: LazyListState, context: Context, items: List<ChatListItem>,
    highlightedId: MutableState<*>,
): (String?) -> Unit {
    val latestItems = rememberUpdatedState(items)
    return { replyToId ->
        if (replyToId != null) scope.launch {
            ScrollToMessageEffect(uiState, canLoadMore, { onLoadMore() }, listState, replyToId, context, { latestItems.value },
                highlightedId as MutableState<String?>).invoke(this)
        }
    }
}
