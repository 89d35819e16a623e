/*
 * Stores, uploads and opens chat attachments. uploadFile copies a picked Uri into cache and passes
 * that copy to AppHelpers.encryptFile. It uploads the resulting file through FileRepository and
 * keeps the copied source bytes in a per-type folder under the app's external files directory. It
 * returns a FILE:-prefixed JSON attachment, which extractMetaFromRaw parses back. findLocalFileUri
 * and saveDecryptedFileToInternalStorage find or place files in those same folders through
 * resolveInTargetDirectory and hand out FileProvider Uris, which openFile launches and routes APKs
 * through the install flow.
 */
package com.cyvofen.govchat.ui.common

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider

import com.google.gson.Gson
import com.cyvofen.govchat.data.remote.model.FileAttachment

import app.executor.AppHelpers
import app.mime.MimeTypes
import app.messaging.FileRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

object FileManager {
    private const val TAG = "FileManager"
    private val gson = Gson()

    private const val DIR_IMAGES = "GovChat Images"
    private const val DIR_VIDEO = "GovChat Video"
    private const val DIR_AUDIO = "GovChat Audio"
    private const val DIR_DOCS = "GovChat Documents"

    /**
     * Picks the subfolder by the first matching MIME test, in the order image, video, audio,
     * falling back to documents. It creates the folder on demand so callers can write straight
     * into it.
     */
    private fun getTargetDirectory(context: Context, mimeType: String): File {
        val subDir = when {
            MimeTypes.isImage(mimeType) -> DIR_IMAGES
            MimeTypes.isVideo(mimeType) -> DIR_VIDEO
            MimeTypes.isAudio(mimeType) -> DIR_AUDIO
            else -> DIR_DOCS
        }
        val dir = File(context.getExternalFilesDir(null), subDir)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /**
     * Returns whole seconds, truncated, so a 2500 ms clip gives 2. Types that are not audio or
     * video, missing metadata and any retriever error all give 0, and release runs in finally on
     * every path.
     */
    private fun getMediaDuration(context: Context, uri: Uri, mimeType: String): Int {
        if (!MimeTypes.isAudio(mimeType) && !MimeTypes.isVideo(mimeType)) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            (durationMs / 1000).toInt()
        } catch (e: Exception) { 0 } finally {
            try { retriever.release() } catch (e: Exception) {}
        }
    }

    private fun resolveInTargetDirectory(context: Context, filename: String, mimeType: String): File? {
        val dir = getTargetDirectory(context, mimeType)
        // Both paths are canonicalized so ".." segments and symlinks are resolved before
        // comparing. Appending the separator admits only paths strictly inside the folder:
        // "../x.pdf" resolves to the parent and yields null, and a sibling folder such as "GovChat
        // Images2" does not pass as a prefix.
        val base = dir.canonicalFile
        val resolved = File(dir, filename).canonicalFile
        return if (resolved.path.startsWith(base.path + File.separator)) resolved else null
    }

    /**
     * The authority must match a FileProvider declared as <package>.provider, or getUriForFile
     * throws; every Uri this object returns is built here.
     */
    private fun getUriForFile(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    }

    suspend fun uploadFile(
        context: Context,
        uri: Uri,
        forcedDuration: Int = 0,
        waveform: List<Int> = emptyList()
    ): String? = withContext(Dispatchers.IO) {
        // Two cache files hold the raw copy and the upload payload; the finally block deletes both
        // on every exit, including the early null returns.
        val tempIn = File(context.cacheDir, "temp_in_${System.nanoTime()}")
        val tempEnc = File(context.cacheDir, "temp_enc_${System.nanoTime()}")
        return@withContext try {
            // A file: Uri pointing to an existing file is read directly; anything else goes
            // through the ContentResolver, and a null stream ends the upload with null.
            val sourceFile = if (uri.scheme == "file") uri.path?.let { File(it) } else null
            val inputStream: InputStream = if (sourceFile != null && sourceFile.exists()) {
                FileInputStream(sourceFile)
            } else {
                context.contentResolver.openInputStream(uri) ?: return@withContext null
            }
            inputStream.use { input -> FileOutputStream(tempIn).use { output -> input.copyTo(output) } }

            // Name and extension come from the Uri path, which for a content Uri need not be a
            // real file name, so ext can be null.
            val path = uri.path ?: ""
            val fileName = File(path).name
            val ext = MimeTypes.getExtensionFromPath(fileName)
            var mimeType = context.contentResolver.getType(uri) ?: "application/octet-stream"

            // A missing or generic type is replaced by the extension's type when one is known, for
            // example application/octet-stream with a .pdf name.
            if (mimeType == "application/octet-stream" && ext != null) {
                mimeType = MimeTypes.getMimeTypeFromExtension(ext) ?: mimeType
            }

            // Voice recordings are recognized only by this marker in the path and are always sent
            // as audio/mp4.
            val isVoice = path.contains("cyvofen_voice_")
            if (isVoice) mimeType = "audio/mp4"

            // A positive forcedDuration wins over probing the media, so a caller can supply a
            // length it already knows.
            val duration = if (forcedDuration > 0) forcedDuration else getMediaDuration(context, uri, mimeType)
            // The extension falls back from the path to the MIME type and then to bin; it is used
            // only for non-voice names such as GC_<millis>.pdf.
            var extension = ext ?: MimeTypes.getExtensionForMimeType(mimeType) ?: "bin"

            var finalName = if (isVoice) {
                fileName
            } else {
                "GC_${System.currentTimeMillis()}.${extension}"
            }

            // encryptFile receives the name as settled so far; a voice rename below reaches the
            // attachment only through the copy at the end.
            val rawAttachment = AppHelpers.encryptFile(tempIn, tempEnc, finalName, mimeType, duration, waveform)
            // The upload sends tempEnc; a null blob id returns null before anything is saved
            // locally.
            val blobId = FileRepository.uploadFile(tempEnc) { } ?: return@withContext null

            val targetDir = getTargetDirectory(context, mimeType)
            // Voice notes keep a recognizable name in the local copy and in the attachment
            if (isVoice && !finalName.startsWith("cyvofen_voice_")) {
                finalName = "cyvofen_voice_${System.currentTimeMillis()}.m4a"
            }
            val persistentFile = File(targetDir, finalName)

            // The local copy comes from tempIn, the bytes read from the source Uri, not from the
            // uploaded tempEnc.
            FileInputStream(tempIn).use { input -> FileOutputStream(persistentFile).use { output -> input.copyTo(output) } }

            // The id, name and type are overwritten with the values settled here, then serialized
            // behind the FILE: prefix that extractMetaFromRaw strips.
            val finalAttachment = rawAttachment.copy(fileId = blobId, filename = finalName, mimeType = mimeType)
            "FILE:${gson.toJson(finalAttachment)}"
        } catch (e: Exception) {
            Log.e(TAG, "Upload error", e)
            null
        } finally {
            tempIn.delete()
            tempEnc.delete()
        }
    }

    fun extractMetaFromRaw(text: String): FileAttachment? {
        return try {
            // Also accepts the JSON wrapped as a quoted string with escaped quotes, so
            // FILE:"{\"a\":1}" becomes {"a":1}; any parse failure returns null.
            val json = text.removePrefix("FILE:").let {
                if (it.startsWith("\"") && it.endsWith("\"")) it.substring(1, it.length - 1).replace("\\\"", "\"") else it
            }
            gson.fromJson(json, FileAttachment::class.java)
        } catch (e: Exception) { null }
    }

    fun findLocalFileUri(context: Context, filename: String, mimeType: String): Uri? {
        val file = resolveInTargetDirectory(context, filename, mimeType) ?: return null
        // A zero-length file counts as absent, so the result is null until the file has content.
        return if (file.exists() && file.length() > 0) getUriForFile(context, file) else null
    }

    fun openFile(context: Context, uriString: String?, mimeType: String?) {
        if (uriString == null) return

        try {
            val uri = Uri.parse(uriString)
            // Only the lowercased type picks the APK branch; the intent still carries mimeType as
            // passed.
            val mType = mimeType?.lowercase()

            if (mType != "application/vnd.android.package-archive") {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, mimeType ?: "*/*")
                    // NEW_TASK is required when context is not an Activity, and the read grant
                    // lets the target app open the FileProvider Uri.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // Active le drapeau pour indiquer que l'utilisateur part consulter un fichier
                UIStateTracker.isOpeningFile = true
                context.startActivity(intent)
                return
            }

            // Logique spécifique pour les fichiers APK
            if (context.packageManager.canRequestPackageInstalls()) {
                // Reached only when this app may request package installs; otherwise control falls
                // through to the settings redirect.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/vnd.android.package-archive")
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                UIStateTracker.isOpeningFile = true
                context.startActivity(intent)
                return
            }

            // The user is pointed at this app's unknown-sources page. If that screen cannot open,
            // general settings opens with a hint, and a failure there reaches the outer catch.
            Toast.makeText(context, "Vous allez être redirigé vers les paramètres pour autoriser l'installation", Toast.LENGTH_LONG).show()
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                data = Uri.parse("package:${context.packageName}")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                val settingsIntent = Intent(Settings.ACTION_SETTINGS).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(settingsIntent)
                Toast.makeText(context, "Allez dans Sécurité > Sources inconnues pour autoriser l'installation", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            // A failed launch, such as no app handling the type, clears the flag that was set
            // before startActivity and shows a message chosen by the APK type.
            UIStateTracker.isOpeningFile = false
            Log.e(TAG, "Erreur ouverture fichier: " + e.message)
            val msg = if (mimeType?.lowercase() == "application/vnd.android.package-archive") {
                "Impossible d'installer le fichier APK"
            } else {
                "Aucune application pour ouvrir ce fichier"
            }
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
    }

    fun saveDecryptedFileToInternalStorage(context: Context, tempFile: File, filename: String, mimeType: String): Uri? {
        return try {
            // A name that resolves outside the folder throws here, so it is logged and returns
            // null like any other failure.
            val targetFile = resolveInTargetDirectory(context, filename, mimeType)
                ?: throw IllegalArgumentException("Invalid file name: $filename")
            // renameTo moves the file when it can. If it fails, for example across file systems,
            // the bytes are copied over any existing target and the temp file is deleted.
            if (!tempFile.renameTo(targetFile)) {
                FileInputStream(tempFile).use { input -> FileOutputStream(targetFile).use { output -> input.copyTo(output) } }
                tempFile.delete()
            }
            targetFile.absolutePath
            getUriForFile(context, targetFile)
        } catch (e: Exception) {
            Log.e(TAG, "Erreur sauvegarde fichier: " + e.message)
            null
        }
    }
}
