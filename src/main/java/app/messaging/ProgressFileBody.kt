/*
 * OkHttp request body that streams a file in 32 KiB chunks and reports upload progress as a
 * percentage after each chunk written.
 */
package app.messaging

import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressFileBody(
    val contentLength: Long,
    val file: File,
    val progressListener: (progress: Int) -> Unit
) : RequestBody() {

    override fun contentLength(): Long = contentLength

    override fun contentType() = "application/octet-stream".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        FileInputStream(file).use { fis ->
            val buffer = ByteArray(32768)
            var totalRead = 0L
            var read: Int
            while (fis.read(buffer).also { read = it } != -1) {
                sink.write(buffer, 0, read)
                totalRead += read
                if (contentLength > 0) {
                    // Multiplying before dividing keeps integer precision: 65 536 of 200 000 bytes
                    // gives 6 553 600 / 200 000 = 32; a length of zero or less reports nothing.
                    val progress = (100 * totalRead / contentLength).toInt()
                    progressListener(progress)
                }
            }
        }
    }
}
