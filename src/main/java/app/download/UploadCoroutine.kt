/*
 * Runs one upload job for a chat attachment. It copies the file at the input URI into the cache,
 * encrypts that copy into a second cache file and uploads the encrypted file. It then stores and
 * sends a "FILE:" message whose JSON payload carries the returned upload URL. Each step uses the
 * previous step's output, so the order matters, and both cache files are deleted in the finally
 * block on every exit path. Progress goes both to the worker's progress state and to one
 * notification tied to the message.
 */
package app.download

import android.net.Uri
import android.util.Log
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import app.chat.store.MessageDao
import app.executor.AppHelpers
import app.contacts.copyStream
import app.messaging.FileRepository
import app.messaging.MessageRepository
import app.mime.MimeTypes
import app.security2.SessionManager
import app.util.BitHashUtils
import com.cyvofen.govchat.data.workers.FileUploadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * The CoroutineScope receiver lets the progress watcher run as a child job next to the upload.
 */
internal suspend fun CoroutineScope.uploadCoroutine(fileUploadWorker: FileUploadWorker): Result {
    suspend fun doWork(): Result {
        val TAG = "FileUploadWorker"
        val context = fileUploadWorker.context

        // A missing URI, message id or chat id ends the job with failure before any file or
        // notification work.
        val INPUT_FILE_URI = fileUploadWorker.inputData.getString("key_file_uri") ?: return Result.failure()
        val messageId = fileUploadWorker.inputData.getString("key_message_id") ?: return Result.failure()
        val chatId = fileUploadWorker.inputData.getString("key_chat_id") ?: return Result.failure()
        val durationSec = fileUploadWorker.inputData.getInt("key_duration", 0)
        val isEncrypted = fileUploadWorker.inputData.getBoolean("key_view_once", false)
        val intArray = fileUploadWorker.inputData.getIntArray("key_waveform")
        // Waveform values, when present, reach encryption as a list; otherwise an empty list is
        // passed.
        val extraEncodedPath = intArray?.toList() ?: emptyList()

        // The same message id always yields the same notification id, so every update and the
        // final cancel act on one notification.
        val notifId = messageId.hashCode() + 8000
        fileUploadWorker.createChannel()

        val inputFile = File(context.cacheDir, BitHashUtils.join(System.nanoTime(), "upload_in_"))
        val outputFile = File(context.cacheDir, BitHashUtils.join(System.nanoTime(), "upload_enc_"))

        try {
            // Any return after this point still passes through the finally cleanup.
            fileUploadWorker.setForeground(fileUploadWorker.createForegroundInfo(notifId))
            
            fileUploadWorker.updateProgress(0, "Préparation...")

            // A blank session secret fails early, before the copy and encryption work.
            if (SessionManager.getSessionSecret().isBlank()) {
                Log.e(TAG, "Token vide")
                return Result.failure()
            }

            // If the resolver gives no input stream, the job fails; otherwise the cache copy is
            // what gets encrypted and later saved.
            val fileUri = Uri.parse(INPUT_FILE_URI)

            // Copie vers cache
            context.contentResolver.openInputStream(fileUri)?.use { input ->
                inputFile.outputStream().use { output -> copyStream(input, output) }
            } ?: return Result.failure()

            fileUploadWorker.updateProgress(5, "Fichier prêt")

            // Chiffrement
            fileUploadWorker.updateProgress(8, "Chiffrement...")
            fileUploadWorker.showProgressNotification(notifId, "Chiffrement...", 8, true)

            val mimeType = MimeTypes.getMimeType(context, fileUri)

            var originalNameStr = fileUri.lastPathSegment ?: "fichier_${System.currentTimeMillis()}"

            // Names containing "cyvofen_voice_" are kept as they are. Others become "GC_" plus the
            // current millis, with an extension taken from the path, else from the MIME type, else
            // "bin".
            if(!originalNameStr.contains("cyvofen_voice_")) {
                val getExt = MimeTypes.getExtensionFromPath(originalNameStr)

                val ext = getExt ?: MimeTypes.getExtensionForMimeType(mimeType) ?: "bin"

                originalNameStr = "GC_" + System.currentTimeMillis() + "." + ext
            }

            val encParams = AppHelpers.encryptFile(
                inputFile = inputFile,
                outputFile = outputFile,
                originalName = originalNameStr,
                mimeType = mimeType,
                durationSec = durationSec,
                extraParams = extraEncodedPath
            )

            fileUploadWorker.updateProgress(20, "Chiffrement terminé")
            fileUploadWorker.showProgressNotification(notifId, "Chiffrement terminé", 20, false)

            // Upload
            fileUploadWorker.markStarting()
            // The notification is only updated when progress rises, so repeated or lower values
            // from the callback are skipped.
            var lastProgress = 0
            
            // The watcher is cancelled in the finally below, whether the upload returns or throws.
            val watcher = launch {
                fileUploadWorker.watchUploadProgress()
            }

            val uploadUrl = try {
                FileRepository.uploadFile(outputFile) { progress ->
                    if (progress > lastProgress) {
                        lastProgress = progress
                        fileUploadWorker.showProgressNotification(notifId, "Envoi...", progress, false)
                    }
                }
            } finally {
                watcher.cancel()
            }

            // A null URL asks for a retry. Both temp files are still deleted, so a retried run
            // copies from the source URI again.
            if (uploadUrl == null) {
                Log.e(TAG, "Échec upload")
                return Result.retry()
            }

            fileUploadWorker.updateProgress(96, "Finalisation...")
            fileUploadWorker.showProgressNotification(notifId, "Finalisation...", 96, false)

            // ✅ CAPTURE LE CHEMIN LOCAL ICI
            val localPath = fileUploadWorker.saveFilePermanently(inputFile, originalNameStr, mimeType)
            
            // Suppression du fichier source pour économiser l'espace
            // On ne supprime que les fichiers temporaires "pending_" ou situés dans un dossier cache
            try {
                // The source is deleted only if it exists as a file and is named "pending_…" or
                // its parent path contains "cache". A failure here is only logged and does not
                // stop the send.
                val sourcePath = fileUri.path ?: ""
                val sourceFile = File(sourcePath)
                if (sourceFile.exists()) {
                    if (sourceFile.name.startsWith("pending_") || sourceFile.parent?.contains("cache") == true) {
                        sourceFile.delete()
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "Impossible de supprimer le fichier source: ${e.message}")
            }

            // Construction contenu
            val filePayload = encParams.copy(
                fileId = uploadUrl,
                filename = originalNameStr,
                viewOnce = isEncrypted
            )
            // This one string is both stored locally and sent, so both copies hold the same
            // payload.
            val newContent = "FILE:${fileUploadWorker.gson.toJson(filePayload)}"

            // Local content is replaced before sending, so the stored message has the final
            // payload even if sending then throws.
            MessageDao.updateContent(messageId, newContent)

            fileUploadWorker.updateProgress(98, "Envoi message...")

            // Envoi du message
            MessageRepository.sendMessage(chatId, newContent, messageId)

            fileUploadWorker.updateProgress(100, "Terminé")
            fileUploadWorker.showProgressNotification(notifId, "Envoyé", 100, false)
            fileUploadWorker.notificationManager.cancel(notifId)

            // ✅ RETOUR DU CHEMIN LOCAL DANS LE RÉSULTAT
            val resultData = Data.Builder()
                .putString("key_message_id", messageId)
                .putString("result_content", newContent)
                .putString("key_local_uri", localPath) // ✅ ICI : Renvois du chemin local
                .build()

            return Result.success(resultData)

        } catch (e: Exception) {
            Log.e(TAG, "Erreur critique", e)
            // Any exception here, from encryption, saving or sending, gives failure rather than
            // retry.
            return Result.failure()
        } finally {
            // Removes both cache files on success, retry and failure alike.
            if (outputFile.exists()) outputFile.delete()
            if (inputFile.exists()) inputFile.delete()
        }
    }

    // The nested function runs once, and its Result is the worker's Result.
    return doWork()
}
