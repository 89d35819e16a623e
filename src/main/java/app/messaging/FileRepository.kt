/*
 * Sends authenticated media requests over one shared OkHttp client. downloadFile streams a file,
 * found by its id, into a local file. uploadFile posts a file as a multipart form and returns the
 * server's reply text. Both read the session secret first and give up at once when it is empty.
 * Both log and turn non-2xx responses and thrown exceptions into a false or null result, so
 * callers only see success or failure.
 */
package app.messaging

import android.util.Log
import app.ui.shared.AppUtils
import app.security2.SessionManager
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request

object FileRepository {

    private val baseUrl: String = AppUtils.BASE_URL

    /**
     * One client is shared by both calls, and the two-minute read and write timeouts let large
     * media bodies pause that long on a single read or write.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()

    /**
     * Télécharge un fichier via l'API média à partir de son fileId.
     * La progression est rapportée en pourcentage quand la taille est connue.
     */
    fun downloadFile(fileId: String, destFile: File, onProgress: (Int) -> Unit): Boolean {
        val token = SessionManager.getSessionSecret()
        if (token.isEmpty()) return false

        return try {
            val request = Request.Builder()
                .url("$baseUrl/v1/media/download/$fileId")
                .header("Authorization", "Bearer $token")
                .get()
                .build()

            // use closes the response on every path, including the early return false below, which
            // leaves downloadFile directly from the inline lambda.
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful || response.body == null) {
                    Log.e("FileRepository", "Download failed: ${response.code}")
                    return false
                }

                val body          = response.body!!
                // contentLength is -1 when the server sends no length, so progress is then never
                // reported.
                val totalBytes    = body.contentLength()
                var downloadedBytes = 0L

                body.byteStream().use { input ->
                    destFile.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var read: Int
                        while (input.read(buffer).also { read = it } != -1) {
                            output.write(buffer, 0, read)
                            downloadedBytes += read
                            if (totalBytes > 0) {
                                // The percentage is computed in Long before narrowing, so 500 of
                                // 2000 bytes gives 50000 / 2000 = 25.
                                onProgress.invoke((downloadedBytes * 100 / totalBytes).toInt())
                            }
                        }
                    }
                }
                true
            }
        } catch (e: Exception) {
            Log.e("FileRepository", "Download exception", e)
            false
        }
    }

    fun uploadFile(encryptedFile: File, onProgress: (Int) -> Unit): String? {
        val token = SessionManager.getSessionSecret()
        if (token.isEmpty()) {
            Log.e("FileRepository", "Upload annulé : Token auth manquant")
            return null
        }

        return try {
            val fileSize    = encryptedFile.length()
            // onProgress is handed to ProgressFileBody; this method itself never calls it.
            val progressBody = ProgressFileBody(fileSize, encryptedFile, onProgress)

            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addPart(progressBody)
                .build()

            val request = Request.Builder()
                .url("$baseUrl/v1/media/upload")
                .header("Authorization", "Bearer $token")
                .post(requestBody)
                .build()

            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Log.e("FileRepository", "Upload failed: ${response.code} - ${response.message}")
                    return null
                }
                // A null body yields null through a non-local return, just like a failed status.
                val jsonString = response.body?.string() ?: return null
                // The trimmed response text is returned unparsed as the upload result.
                jsonString.trim()
            }
        } catch (e: Exception) {
            Log.e("FileRepository", "Upload exception", e)
            null
        }
    }
}
