/*
 * Runs a file upload as a foreground WorkManager job with a progress notification on the
 * "gov_chat_uploads" channel. doWork creates the channel, makes the worker a foreground service,
 * and publishes a starting state of 22. It then returns the result of uploadCoroutine, which
 * receives the worker. watchUploadProgress republishes the progress and progressText values every
 * 500 ms until it is cancelled. saveFilePermanently copies a file into app-specific external
 * storage and returns a FileProvider URI string, or null on any error.
 */
package com.cyvofen.govchat.data.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import app.download.uploadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.mime.MimeTypes
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Worker pour l'envoi des fichiers.
 */
class FileUploadWorker(
    internal val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    internal val gson = Gson()

    internal val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val progress = AtomicInteger(0)
    private val progressText = AtomicReference("Préparation...")

    /**
     * Copies tempFile and leaves it in place. Any failure is logged and gives null.
     */
    internal fun saveFilePermanently(tempFile: File, fileName: String, mimeType: String): String? {
        try {
            // The folder is chosen from the MIME type: an image type goes to "GovChat Images", and
            // a type that none of the image, video or audio checks accept goes to "GovChat
            // Documents".
            val destinationDir = when {
                MimeTypes.isImage(mimeType) -> File(context.getExternalFilesDir(null), "GovChat Images")
                MimeTypes.isVideo(mimeType) -> File(context.getExternalFilesDir(null), "GovChat Video")
                MimeTypes.isAudio(mimeType) -> File(context.getExternalFilesDir(null), "GovChat Audio")
                else -> File(context.getExternalFilesDir(null), "GovChat Documents")
            }

            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // output stream throws and the method returns null.
            if (!destinationDir.exists()) {
                destinationDir.mkdirs()
            }

            // A file with the same name in that folder is overwritten, because FileOutputStream
            // truncates it.
            val destinationFile = File(destinationDir, fileName)

            FileInputStream(tempFile).use { input ->
                FileOutputStream(destinationFile).use { output ->
                    input.copyTo(output, bufferSize = 8192)
                }
            }

            // The authority must match a FileProvider declared in the manifest whose paths cover
            // this folder; otherwise getUriForFile throws and the catch returns null.
            val fileUri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.provider",
                destinationFile
            )

            return fileUri.toString()
        } catch (e: Exception) {
            Log.e("FileUploadWorker", "Erreur sauvegarde permanente: ${e.message}")
            return null
        }
    }

    /**
     * Keeps the values for watchUploadProgress and sends them to WorkManager as progress data.
     * setProgress suspends, so only a coroutine can call this.
     */
    internal suspend fun updateProgress(value: Int, text: String) {
        progress.set(value)
        progressText.set(text)

        setProgress(
            workDataOf(
                "PROGRESS" to value,
                "key_progress_text" to text
            )
        )
    }

    internal fun createForegroundInfo(notificationId: Int): ForegroundInfo {
        val channel = NotificationChannel(
            "gov_chat_uploads",
            "Envoi de fichiers",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(context, "gov_chat_uploads")
            .setContentTitle("GovChat - Envoi")
            .setContentText("Préparation...")
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setOngoing(true)
            .setProgress(100, 0, true)
            .setOnlyAlertOnce(true)
            .build()

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(notificationId, notification, 0)
        }
    }

    /**
     * With indeterminate set to true the bar animates and the value is ignored. With progress 22
     * and false it shows a fixed bar at 22 of 100 and stays ongoing.
     */
    internal fun showProgressNotification(notificationId: Int, text: String, progress: Int, indeterminate: Boolean) {
        val notification = NotificationCompat.Builder(context, "gov_chat_uploads")
            .setContentTitle("GovChat - Envoi")
            .setContentText(text)
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setOngoing(progress < 100)
            .setProgress(100, progress, indeterminate)
            .setOnlyAlertOnce(true)
            .build()

        notificationManager.notify(notificationId, notification)
    }

    /**
     * doWork calls this before createForegroundInfo, which creates the same channel again;
     * creating a channel with an existing id does not add a second one.
     */
    internal fun createChannel() {
        val channel = NotificationChannel(
            "gov_chat_uploads",
            "Envoi de fichiers",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
    }

    /** While the upload runs (until cancelled), publishes the current progress every half second. */
    internal suspend fun watchUploadProgress() {
        while (true) {
            updateProgress(progress.get(), progressText.get())
            delay(500)
        }
    }

    /**
     * Called before the first publish, so observers and the notification start from 22 and
     * "Démarrage envoi..." instead of 0 and "Préparation...".
     */
    internal fun markStarting() {
        progress.set(22)
        progressText.set("Démarrage envoi...")
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Hash of the work id, shared by the foreground notification and every later update so
            // that each one replaces the last.
            val notificationId = id.hashCode()

            createChannel()
            setForeground(createForegroundInfo(notificationId))

            markStarting()
            updateProgress(progress.get(), progressText.get())
            showProgressNotification(notificationId, progressText.get(), progress.get(), false)

            // Its return value is the last expression of the try, so it becomes the worker's
            // Result.
            uploadCoroutine(this@FileUploadWorker)
        } catch (e: Exception) {
            // An exception anywhere above, including in setForeground, ends the work as failure
            // without retry.
            Result.failure()
        }
    }
}
