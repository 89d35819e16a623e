/*
 * Runs one background download of an encrypted attachment. It reads the attachment JSON and an
 * optional message id from the worker input, downloads the ciphertext into the cache directory,
 * decrypts it into a second cache file and passes that file to FileManager. The resulting URI is
 * returned as output data. Progress goes both to the worker and to a low-importance notification,
 * while a child coroutine runs pollProgress until the work ends. Temporary files are deleted in
 * the finally block on every path.
 */
package app.download

import android.util.Log
import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.executor.AppHelpers
import app.messaging.FileRepository
import app.security2.SessionManager
import com.cyvofen.govchat.data.remote.model.FileAttachment
import com.cyvofen.govchat.data.workers.FileDownloadWorker
import com.cyvofen.govchat.ui.common.FileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * Coroutine body of FileDownloadWorker: downloads, decrypts and saves an attachment.
 */
class FileDownloadCoroutine(val worker: FileDownloadWorker) {

    suspend fun CoroutineScope.execute(): ListenableWorker.Result {
        // A missing attachment JSON returns failure rather than retry, so WorkManager does not run
        // this input again.
        val attachmentJson = worker.inputData.getString("key_attachment_json") ?: return ListenableWorker.Result.failure()
        // The message id may be null and only feeds the notification id. That id is the hashCode
        // of the message id, or of fileId when the message id is null, plus 9000, so the same
        // message always reuses the same notification.
        val messageId = worker.inputData.getString("key_message_id")
        
        val file: FileAttachment
        try {
            // CPU JSON PARSING qui a lieu là
            file = worker.gson.fromJson(attachmentJson, FileAttachment::class.java)
        } catch (e: Exception) {
            Log.e("FileDownloadWorker", "Erreur parsing métadonnées", e)
            return ListenableWorker.Result.failure()
        }

        // ID de notification basé sur le messageId (ou le fileId à défaut)
        val notificationId = (messageId ?: file.fileId).hashCode() + 9000

        // Créer le canal générique "Téléchargements"
        val channelId = "gov_chat_downloads"
        val channel = android.app.NotificationChannel(
            channelId,
            "Téléchargements",
            android.app.NotificationManager.IMPORTANCE_LOW
        )
        worker.notificationManager.createNotificationChannel(channel)

        // Both names come from the parsed JSON, so they can carry path segments that the check
        // below has to catch.
        val encryptedFile = File(worker.context.cacheDir, file.fileId + "_dl.enc")
        val decryptedFile = File(worker.context.cacheDir, "temp_" + file.filename)

        // Canonical paths resolve ".." and symlinks. A filename such as "../x" or "a/b" gives a
        // parent other than cacheDir, so the work fails before anything is written.
        if (!isDirectChildOf(worker.context.cacheDir, encryptedFile) ||
            !isDirectChildOf(worker.context.cacheDir, decryptedFile)
        ) {
            Log.e("FileDownloadWorker", "Nom de fichier invalide")
            return ListenableWorker.Result.failure()
        }

        // This is declared outside the try so that the catch block can cancel the polling job when
        // an exception is thrown after the launch.
        var updateJob: Job? = null
        try {
            // Passer en premier plan immédiatement
            worker.setForeground(worker.createForegroundInfo(notificationId))
            worker.updateProgress(0, "Démarrage...")

            // ✅ DÉCRYPTAGE & AUTHENTIFICATION
            val token = SessionManager.getSessionSecret()
            // A blank secret fails before the polling job is launched, so there is nothing to
            // cancel on this return.
            if (token.isBlank()) {
                Log.e("FileDownloadWorker", "Token vide")
                return ListenableWorker.Result.failure()
            }

            // Coroutine de mise à jour du progrès
            updateJob = launch {
                // Every return after this point cancels this job, either on the download failure,
                // before checking the save result, or in the catch block.
                worker.pollProgress()
            }

            // Téléchargement
            var currentPercent = 0
            // Only a change in percentage updates the notification, so repeated callbacks
            // reporting 42 post it once. Because currentPercent starts at 0, a first report of 0
            // is also dropped.
            val onProgress: (Int) -> Unit = { percent ->
                if (percent != currentPercent) {
                    currentPercent = percent
                    worker.notifyDownloadProgress(notificationId, percent)
                }
            }
            val success = FileRepository.downloadFile(
                file.fileId,
                encryptedFile,
                onProgress
            )

            // This is the only outcome treated as transient. Returning retry lets WorkManager run
            // the whole job again with the same input, while every other failure is final.
            if (!success) {
                updateJob.cancel()
                Log.e("FileDownloadWorker", "Échec téléchargement")
                return ListenableWorker.Result.retry()
            }

            worker.updateProgress(80, "Déchiffrement...")
            worker.showProgressNotification(notificationId, "Déchiffrement...", 80, true)

            // Files over 10,485,760 bytes get an extra step. For a 12 MiB file, the progress goes
            // 80, then 85, then 95 after decryption.
            if (encryptedFile.length() > 10 * 1024 * 1024) { // > 10 Mo
                worker.updateProgress(85, "Déchiffrement en cours...")
                worker.showProgressNotification(notificationId, "Déchiffrement en cours...", 85, false)
            }

            // Déchiffrement
            AppHelpers.decryptFile(encryptedFile, decryptedFile, file)

            worker.updateProgress(95, "Sauvegarde...")
            worker.showProgressNotification(notificationId, "Sauvegarde...", 95, false)

            // Sauvegarde finale
            val resultUri = FileManager.saveDecryptedFileToInternalStorage(
                worker.context,
                decryptedFile,
                file.filename,
                file.mimeType
            )

            // The job is cancelled before the URI is checked, so neither branch below leaves
            // polling running.
            updateJob.cancel() // Arrêter la boucle de progression

            if (resultUri != null) {
                worker.updateProgress(100, "Terminé")
                // The completion notification is cancelled right after it is posted. The URI
                // therefore reaches the caller only through the output data under key_result_uri.
                worker.showProgressNotification(notificationId, "Terminé", 100, false)

                // NETTOYAGE NOTIFICATION
                // On l'annule immédiatement pour ne pas avoir de résidu.
                worker.notificationManager.cancel(notificationId)

                val result = workDataOf("key_result_uri" to resultUri.toString())

                return ListenableWorker.Result.success(result)
            } else {
                // A null URI from FileManager is a final failure, not a retry.
                Log.e("FileDownloadWorker", "Échec sauvegarde fichier")
                return ListenableWorker.Result.failure()
            }

        } catch (e: Exception) {
            // Any exception from setForeground, the download, decryption or saving ends as
            // failure. updateJob can still be null here only when the exception came before the
            // launch.
            updateJob?.cancel()
            Log.e("FileDownloadWorker", "Erreur traitement fichier", e)
            return ListenableWorker.Result.failure()
        } finally {
            // NETTOYAGE DES FICHIERS TEMPORAIRES (Quelle que soit l'issue)
            if (encryptedFile.exists()) encryptedFile.delete()
            // This also runs on the early returns and on success, and the Boolean result of delete
            // is ignored.
            if (decryptedFile.exists()) decryptedFile.delete()
        }
    }

    /**
     * An IOException while resolving either path counts as not a direct child, which makes the
     * caller fail.
     */
    private fun isDirectChildOf(dir: File, child: File): Boolean = try {
        child.canonicalFile.parentFile == dir.canonicalFile
    } catch (e: java.io.IOException) {
        false
    }
}
