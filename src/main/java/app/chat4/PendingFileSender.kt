/*
 * Sends a file as a chat message. One variant takes any content URI and the other takes a finished
 * voice recording, and run picks the path that matches the variant. Both paths do the same steps
 * in order: build a pending message with a fresh UUID, add it to the view model's message list so
 * it shows at once, store it through MessageDao, then start the upload under that same id. The URI
 * path first copies the content into app-private storage and hands the upload to
 * viewModel.enqueueUpload. The recording path builds the WorkManager request itself and registers
 * it with trackTransfer.
 */
package app.chat4

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.audio.RecordingResult
import app.chat.store.MessageDao
import app.mime.MimeTypes
import app.security2.SessionManager
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.core.model.DownloadStatus
import com.cyvofen.govchat.core.model.MessageStatus
import com.cyvofen.govchat.data.workers.FileUploadWorker
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.flow.update
import ttl.TtlManager

/**
 * Envoi d'un fichier en attente : copie locale, message affiché immédiatement,
 * enregistrement du message puis mise en file de l'envoi.
 */
internal sealed interface PendingFileSender {

    /** Fichier désigné par une URI. */
    class FromUri(val uri: Uri, val viewOnce: Boolean) : PendingFileSender

    /** Enregistrement vocal terminé. */
    class FromRecording(val result: RecordingResult, val viewOnce: Boolean) : PendingFileSender

    suspend fun run(viewModel: ChatViewModel) {
        when (this) {
            is FromUri -> sendFromUri(viewModel, uri, viewOnce)
            is FromRecording -> sendRecording(viewModel, result, viewOnce)
        }
    }

    private suspend fun sendFromUri(viewModel: ChatViewModel, uri: Uri, viewOnce: Boolean) {
        // Copie du contenu dans le stockage interne ; toute erreur annule l'envoi
        val fileUri = try {
            val contentResolver = viewModel.getContext().contentResolver
            val originalPath = uri.path ?: ""

            // Voice files keep their own name, and any other file gets a timestamped name. For
            // example, ".../photo.jpeg" gives "jpeg" (4 characters, within 1..5), so the copy is
            // "pending_<millis>.jpeg". A path with no dot gives an empty string, which fails the
            // length check and falls back to the extension for the MIME type, or to "bin" if there
            // is none.
            val fileName = when {
                originalPath.contains("cyvofen_voice_") -> File(originalPath).name
                else -> {
                    val type = contentResolver.getType(uri)
                    val cleanPath = originalPath.substringAfterLast(".", "").takeIf { it.length in 1..5 }
                    val mapExt = type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                    val ext = cleanPath ?: mapExt ?: "bin"
                    "pending_${System.currentTimeMillis()}.$ext"
                }
            }

            val file = File(viewModel.getContext().filesDir, fileName)
            // FileOutputStream truncates any existing file with the same name before the copy,
            // which uses an 8 KB buffer.
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output, 8192) }
            }
            Uri.fromFile(file)
        } catch (e: Exception) {
            Log.e("ChatViewModel", "Erreur copie fichier: ${e.message}")
            // A null result here ends the method through the elvis return, so nothing is shown,
            // stored or uploaded.
            null
        } ?: return

        // Only voice files keep their original name, so the copied path still shows the voice
        // marker and the type can be fixed to audio/mp4.
        val isVoice = fileUri.path?.contains("cyvofen_voice_") ?: false
        val mimeType = if (isVoice) "audio/mp4" else MimeTypes.getMimeType(viewModel.getContext(), uri)
        // Only voice, audio and video files are probed for a length, in whole seconds; any other
        // file gets 0.
        val duration = if (isVoice || MimeTypes.isAudio(mimeType) || MimeTypes.isVideo(mimeType)) {
            getDuration(viewModel, fileUri)
        } else {
            0
        }

        val id = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()
        val text = "FILE_PENDING:$fileUri"
        val ttl = TtlManager.getConversationTtl(viewModel.currentChatId)
        // A TTL of 86400000 ms with timestamp T gives an expiry of T + 86400000. A null or
        // non-positive TTL means the message does not expire. The expiry goes only to the database
        // record, not to the message on screen.
        val expiresAt = if (ttl != null && ttl > 0L) ttl + timestamp else null

        val message = ChatMessageUI(
            System.nanoTime(),
            id,
            "Moi",
            if (viewModel.isGroupChat) viewModel.currentChatId else null,
            SessionManager.userId,
            text,
            true,
            timestamp,
            MessageStatus.SENDING,
            DownloadStatus.LOADING,
            fileUri.toString(),
            mimeType,
            0L,
            duration,
            0.0f,
            "Préparation...",
            emptyList(),
            null,
            null,
            null,
            null,
            viewOnce,
            false,
            false,
        )
        // The message is added to the state flow before the database write so it appears at once;
        // update applies the change atomically.
        viewModel._messages.update { it + message }

        MessageDao.insertMessage(
            viewModel.currentChatId,
            SessionManager.userId,
            text,
            true,
            timestamp,
            id,
            MessageStatus.SENDING,
            fileUri.toString(),
            null,
            null,
            null,
            expiresAt,
            viewOnce,
        )

        // The upload is keyed by the same id as the message, so upload progress can be matched
        // back to it.
        viewModel.enqueueUpload(fileUri.toString(), id, viewModel.currentChatId, viewOnce)
    }

    private suspend fun sendRecording(viewModel: ChatViewModel, result: RecordingResult, viewOnce: Boolean) {
        val file = result.file
        // Integer division truncates, so 2999 ms becomes 2 seconds.
        val durationSeconds = (result.durationMs / 1000).toInt()
        val waveform = result.waveform
        val uri = Uri.fromFile(file)
        val id = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis()
        val ttl = TtlManager.getConversationTtl(viewModel.currentChatId)
        val expiresAt = if (ttl != null && ttl > 0L) ttl + timestamp else null

        val message = ChatMessageUI(
            System.nanoTime(),
            id,
            "Moi",
            if (viewModel.isGroupChat) viewModel.currentChatId else null,
            SessionManager.userId,
            "FILE_PENDING:$uri",
            true,
            timestamp,
            MessageStatus.SENDING,
            DownloadStatus.LOADING,
            uri.toString(),
            "audio/mp4",
            0L,
            durationSeconds,
            0.0f,
            "Préparation...",
            waveform,
            null,
            null,
            null,
            null,
            viewOnce,
            false,
            false,
        )
        viewModel._messages.update { it + message }

        MessageDao.insertMessage(
            viewModel.currentChatId,
            SessionManager.userId,
            "FILE_PENDING:$uri",
            true,
            timestamp,
            id,
            MessageStatus.SENDING,
            uri.toString(),
            null,
            null,
            null,
            expiresAt,
            viewOnce,
        )

        // WorkManager Data cannot hold a List, so the waveform is passed as an IntArray next to
        // the other worker inputs.
        val data = workDataOf(
            "key_file_uri" to uri.toString(),
            "key_message_id" to id,
            "key_chat_id" to viewModel.currentChatId,
            "key_duration" to durationSeconds,
            "key_waveform" to waveform.toIntArray(),
            "key_view_once" to viewOnce,
        )
        val uploadRequest = OneTimeWorkRequestBuilder<FileUploadWorker>()
            .setInputData(data)
            .build()
        // With KEEP, enqueueing again under the same "upload_<id>" name while that work is pending
        // does nothing. Because the id is a new UUID, each recording gets its own work.
        WorkManager.getInstance(viewModel.getContext()).enqueueUniqueWork(
            "upload_$id",
            ExistingWorkPolicy.KEEP,
            uploadRequest,
        )
        // Registers the work request id with the message id so the transfer can be followed as an
        // upload.
        viewModel.trackTransfer(uploadRequest.id, id, isDownload = false)
    }

    /**
     * Returns the media length in whole seconds. It returns 0 when the metadata is missing, is not
     * a number, or cannot be read. The retriever is released in the finally block on every path.
     */
    private fun getDuration(viewModel: ChatViewModel, uri: Uri): Int {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(viewModel.getContext(), uri)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val durationMs = durationStr?.toLongOrNull() ?: 0L
            (durationMs / 1000).toInt()
        } catch (e: Exception) {
            Log.e("ChatViewModel", "Erreur extraction durée: ${e.message}")
            0
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                // échec de libération ignoré
            }
        }
    }
}
