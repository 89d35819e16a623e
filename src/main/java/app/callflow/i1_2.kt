package app.callflow

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.chat4.ChatViewModel
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.MessageStatus
import app.chat4.DownloadStatusSwitchMap
import app.mime.MimeTypes
import com.cyvofen.govchat.ui.common.FileManager

/**
 * The chat screen's file tap (showCallContent, kind 1), given the message id, as the first
 * commit's file tap (pending app/callflow/ChatActionLambda kind 1) does it: a failed own message
 * goes to the pending-message dialog; an incoming view-once message already opened does nothing;
 * a local image or video opens in its preview (an incoming view-once one with its message id as
 * the preview's caption state, so closing the preview marks it opened); an incoming view-once
 * voice message goes to the pending state whole; any other file opens through FileManager (the
 * app's FileProvider) once downloaded, else is downloaded, and an incoming view-once one with a
 * local copy is marked opened. Other kinds are not written and throw.
 */
class i1_2(
    private val viewModel: ChatViewModel,
    private val imagePreviewUri: MutableState<Uri?>,
    private val previewCaption: MutableState<Any?>,
    private val videoPreviewUri: MutableState<Uri?>,
    private val pendingActionMessage: MutableState<ChatMessageUI?>,
    private val kind: Int
) : oj.c_2 {
    override fun invoke(arg: Any?): Any? {
        val messageId = arg as String
        if (kind != 1) throw IllegalStateException("app.callflow.i1_2: kind $kind not written")
        val ui = viewModel.messages.value.firstOrNull { it.messageId == messageId } ?: return Unit
        val incomingViewOnce = ui.viewOnce && !ui.isFromMe
        when {
            ui.isFromMe && ui.status == MessageStatus.FAILED -> pendingActionMessage.value = ui
            incomingViewOnce && ui.viewOnceOpened -> {}
            MimeTypes.isImage(ui.fileMimeType) && ui.localUri != null -> {
                imagePreviewUri.value = Uri.parse(ui.localUri)
                if (incomingViewOnce) previewCaption.value = ui.messageId
            }
            MimeTypes.isVideo(ui.fileMimeType) && ui.localUri != null -> {
                videoPreviewUri.value = Uri.parse(ui.localUri)
                if (incomingViewOnce) previewCaption.value = ui.messageId
            }
            incomingViewOnce && ui.isVoiceMessage && ui.localUri != null -> pendingActionMessage.value = ui
            else -> {
                when (DownloadStatusSwitchMap.`$SwitchMap$aa$j0_2`[ui.downloadStatus.ordinal]) {
                    1 -> FileManager.openFile(viewModel.getContext(), ui.localUri, ui.fileMimeType)
                    2 -> if (ui.isFromMe && ui.localUri != null) {
                        FileManager.openFile(viewModel.getContext(), ui.localUri, ui.fileMimeType)
                    }
                    else -> if (ui.isFromMe && ui.localUri != null) {
                        FileManager.openFile(viewModel.getContext(), ui.localUri, ui.fileMimeType)
                    } else {
                        viewModel.enqueueDownload(ui)
                    }
                }
                if (incomingViewOnce && ui.localUri != null) viewModel.markViewOnceOpened(ui.messageId)
            }
        }
        return Unit
    }
}
