package app.callflow

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.chat4.ChatViewModel
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.MessageStatus

/**
 * The chat screen's file tap (showCallContent, kind 1), given the message id: a failed own
 * message goes to the pending-message dialog; a file not on the device yet is downloaded; a local
 * image or video opens in its preview (with the message's sender name as caption). Other kinds
 * are not written and throw.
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
        val message = viewModel.messages.value.firstOrNull { it.messageId == messageId } ?: return Unit
        val localUri = message.localUri
        when {
            message.isFromMe && message.status == MessageStatus.FAILED -> pendingActionMessage.value = message
            localUri == null -> viewModel.enqueueDownload(message)
            message.fileMimeType?.startsWith("image/") == true -> {
                previewCaption.value = message.senderName
                imagePreviewUri.value = Uri.parse(localUri)
            }
            message.fileMimeType?.startsWith("video/") == true -> {
                previewCaption.value = message.senderName
                videoPreviewUri.value = Uri.parse(localUri)
            }
        }
        return Unit
    }
}
