/*
 * Applies the final result of a transfer worker to one chat message in the view model's message
 * flow. update maps SUCCEEDED or FAILED to a download status, picks result fields from the output
 * data according to useResultContent, and rewrites only the message whose id matches in one update
 * of _messages.
 */
package app.chat4

import androidx.work.WorkInfo
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.DownloadStatus
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.ui.common.FileManager
import kotlinx.coroutines.flow.update

/**
 * Applies a finished [WorkInfo] (completed or failed) to the message with the
 * same id as [message] in [ChatViewModel._messages]. Other phases are ignored.
 */
class DownloadResultUpdater(
    private val viewModel: ChatViewModel,
    private val downloadState: WorkInfo,
    private val message: ChatMessageUI,
    private val useResultContent: Boolean,
) {
    suspend fun update() {
        val msgId = message.messageId
        val phase = downloadState.state
        val rb = downloadState.outputData
        // Non-terminal phases return before _messages is touched.
        val status = when (phase) {
            WorkInfo.State.SUCCEEDED -> DownloadStatus.DONE
            WorkInfo.State.FAILED -> DownloadStatus.ERROR
            else -> return
        }
        val finalText: String?
        val finalUri: String?
        val resultUri: String?
        if (status == DownloadStatus.DONE) {
            // Here the flag works the other way round from DownloadProgressCollector: false reads
            // only key_result_uri, and true reads result_content and key_local_uri.
            if (!useResultContent) {
                resultUri = rb.getString("key_result_uri")
                finalText = null
                finalUri = null
            } else {
                finalText = rb.getString("result_content")
                finalUri = rb.getString("key_local_uri")
                resultUri = null
            }
        } else {
            finalText = null
            finalUri = null
            resultUri = null
        }
        viewModel._messages.update { current ->
            current.map { m ->
                if (m.messageId != msgId) return@map m
                // The send status changes only in content mode; in URI mode it stays as it was.
                val updatedStatus = when {
                    useResultContent && status == DownloadStatus.ERROR -> MessageStatus.FAILED
                    useResultContent && status == DownloadStatus.DONE -> MessageStatus.SENT
                    else -> m.status
                }
                // Metadata is parsed only when result content is present.
                val parsed = finalText?.let(FileManager::extractMetaFromRaw)
                m.copy(
                    text = finalText ?: m.text,
                    status = updatedStatus,
                    downloadStatus = status,
                    localUri = finalUri ?: resultUri ?: m.localUri,
                    fileMimeType = parsed?.mimeType ?: m.fileMimeType,
                    fileSize = parsed?.size ?: m.fileSize,
                    fileDuration = parsed?.duration ?: m.fileDuration,
                    progress = if (status == DownloadStatus.DONE) 1f else m.progress,
                )
            }
        }
    }
}
