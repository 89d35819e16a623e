/*
 * Runs a file download as a foreground WorkManager job with a progress notification on the
 * "gov_chat_downloads" channel. doWork makes the worker a foreground service and publishes the
 * starting state. It then passes itself to FileDownloadCoroutine, and the result of execute()
 * becomes the work result. progress and progressText are the shared state: notifyDownloadProgress
 * writes them and redraws the notification, and pollProgress republishes them to WorkManager every
 * 500 ms until it is cancelled.
 */
package com.cyvofen.govchat.data.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.gson.Gson
import app.download.FileDownloadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class FileDownloadWorker(
    internal val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    internal val gson = Gson()
    internal val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Latest percent and label, kept so pollProgress can republish them; atomics let a writer and
     * the polling loop run on different threads.
     */
    private val progress = AtomicInteger(0)
    private val progressText = AtomicReference("Démarrage...")

    /**
     * Stores the values, then suspends in setProgress so WorkInfo observers can read them under
     * the keys "PROGRESS" and "key_progress_text".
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
            "gov_chat_downloads",
            "Téléchargements",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(context, "gov_chat_downloads")
            .setContentTitle("Réception fichier")
            .setContentText("Démarrage...")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setOngoing(true)
            .setProgress(100, 0, true)
            .setOnlyAlertOnce(true)
            .build()

        // Foreground service types exist only from API 29 (Q), so older versions get 0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(notificationId, notification, 0)
        }
    }

    /**
     * Each call reuses notificationId, so it replaces the same notification, and setOnlyAlertOnce
     * keeps updates silent. At progress 100 the notification is no longer ongoing and can be
     * dismissed.
     */
    internal fun showProgressNotification(notificationId: Int, text: String, progress: Int, indeterminate: Boolean) {
        val notification = NotificationCompat.Builder(context, "gov_chat_downloads")
            .setContentTitle("Réception fichier")
            .setContentText(text)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setOngoing(progress < 100)
            .setProgress(100, progress, indeterminate)
            .setOnlyAlertOnce(true)
            .build()

        notificationManager.notify(notificationId, notification)
    }

    /** While the download runs (until cancelled), publishes the current progress every half second. */
    internal suspend fun pollProgress() {
        // The loop ends only when cancellation is thrown from delay or setProgress.
        while (true) {
            updateProgress(progress.get(), progressText.get())
            delay(500)
        }
    }

    /** The download reached [percent]: notified, and kept for [pollProgress]. */
    internal fun notifyDownloadProgress(notificationId: Int, percent: Int) {
        // This function does not suspend, so it cannot call setProgress. With percent 40 the
        // notification shows "Téléchargement... 40%" at once, but WorkManager sees 40 only on
        // pollProgress's next tick, up to 500 ms later.
        progress.set(percent)
        progressText.set("Téléchargement... $percent%")
        showProgressNotification(notificationId, progressText.get(), progress.get(), false)
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Taken from the work request id, so every notification of this run targets the same
            // one.
            val notificationId = id.hashCode()

            // Configuration du foreground service
            setForeground(createForegroundInfo(notificationId))

            updateProgress(progress.get(), progressText.get())
            // Replaces the indeterminate bar of the foreground notification with a determinate bar
            // at the current value, which is 0 unless something has already changed it.
            showProgressNotification(notificationId, progressText.get(), progress.get(), false)

            with(FileDownloadCoroutine(this@FileDownloadWorker)) { execute() }
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
