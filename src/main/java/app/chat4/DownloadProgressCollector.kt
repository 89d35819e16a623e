/*
 * Maps each WorkInfo emitted for a transfer worker onto one chat message in the view model's
 * message flow. emit turns the phase into a download status and the progress data into a 0..1
 * fraction, and reads result fields only on success. It then rewrites the matching message in one
 * update of _messages and, once finished, drops its transferJobs entry.
 */
package app.chat4

import androidx.work.WorkInfo
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.DownloadStatus
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.ui.common.FileManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Translates [WorkInfo] events (the transfer worker's state) into [ChatMessageUI.progress] + [ChatMessageUI.progressText]
 * + [DownloadStatus] updates of the message with [messageId] in [ChatViewModel._messages].
 * Other messages are left untouched.
 *
 * When [useResultUri] is false, a finished transfer also moves the message to
 * [MessageStatus.SENT] or [MessageStatus.FAILED]. Once the phase is terminal the
 * transfer job is removed and cancelled.
 */
class DownloadProgressCollector(
    private val useResultUri: Boolean,
    private val viewModel: ChatViewModel,
    private val messageId: String,
) : FlowCollector<WorkInfo?> {
    override suspend fun emit(state: WorkInfo?) {
        // A null emission changes nothing and leaves the job registered.
        state ?: return
        val phase = state.state
        val progressBundle = state.progress
        val resultBundle = state.outputData

        // PROGRESS holds a percentage, so 45f becomes 0.45; a missing key gives 0.
        val progress01 = progressBundle.getFloat("PROGRESS", 0f) / 100f
        val progressText = progressBundle.getString("key_progress_text")

        // Phases other than the four listed, such as BLOCKED or CANCELLED, map to IDLE.
        val downloadStatus = when (phase) {
            WorkInfo.State.ENQUEUED,
            WorkInfo.State.RUNNING -> DownloadStatus.LOADING

            WorkInfo.State.SUCCEEDED -> DownloadStatus.DONE
            WorkInfo.State.FAILED -> DownloadStatus.ERROR
            else -> DownloadStatus.IDLE
        }

        val finalText: String?
        val finalUri: String?
        if (downloadStatus == DownloadStatus.DONE) {
            // With useResultUri false, the text comes from result_content and the URI from
            // key_local_uri; otherwise only key_result_uri is read and the text is kept.
            if (!useResultUri) {
                finalText = resultBundle.getString("result_content")
                finalUri = resultBundle.getString("key_local_uri")
            } else {
                finalText = null
                finalUri = resultBundle.getString("key_result_uri")
            }
        } else {
            finalText = null
            finalUri = null
        }

        viewModel._messages.update { current ->
            current.map { message ->
                if (message.messageId != messageId) return@map message
                // A null finalText, which every non-DONE phase yields, keeps the current text.
                val updatedText = finalText ?: message.text
                val updatedStatus = when {
                    !useResultUri && downloadStatus == DownloadStatus.ERROR ->
                        MessageStatus.FAILED
                    !useResultUri && downloadStatus == DownloadStatus.DONE ->
                        MessageStatus.SENT
                    else -> message.status
                }
                // Metadata is parsed only from new result text; each parsed field that is null
                // keeps its old value.
                val parsed = if (finalText != null) FileManager.extractMetaFromRaw(finalText) else null
                // On DONE, progress is forced to 1 and a missing progressText keeps the old one;
                // in every other phase progressText is replaced, even by null.
                message.copy(
                    text = updatedText,
                    status = updatedStatus,
                    downloadStatus = downloadStatus,
                    localUri = finalUri ?: message.localUri,
                    fileMimeType = parsed?.mimeType ?: message.fileMimeType,
                    fileSize = parsed?.size ?: message.fileSize,
                    fileDuration = parsed?.duration ?: message.fileDuration,
                    progress = if (downloadStatus == DownloadStatus.DONE) 1f else progress01,
                    progressText = if (downloadStatus == DownloadStatus.DONE) progressText ?: message.progressText else progressText,
                )
            }
        }

        // isFinished is also true for CANCELLED, so the job is dropped even though status is IDLE;
        // remove returns null for an unknown id and cancel is then skipped.
        if (phase.isFinished) {
            viewModel.transferJobs.remove(messageId)?.cancel()
        }
    }
}
