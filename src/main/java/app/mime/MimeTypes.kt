package app.mime

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * MIME type checks and extension <-> type lookups for attachments. Every check takes a nullable
 * type and is false for null; comparisons ignore case.
 */
object MimeTypes {

    // Extension -> type. The first extension listed for a type is the one given back for it,
    // so "image/jpeg" gives "jpg".
    private val byExtension: Map<String, String> = linkedMapOf(
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "png" to "image/png",
        "gif" to "image/gif",
        "webp" to "image/webp",
        "bmp" to "image/bmp",
        "heic" to "image/heic",
        "heif" to "image/heif",
        "svg" to "image/svg+xml",
        "mp4" to "video/mp4",
        "m4v" to "video/x-m4v",
        "3gp" to "video/3gpp",
        "webm" to "video/webm",
        "mkv" to "video/x-matroska",
        "mov" to "video/quicktime",
        "avi" to "video/x-msvideo",
        "m4a" to "audio/mp4",
        "mp3" to "audio/mpeg",
        "aac" to "audio/aac",
        "ogg" to "audio/ogg",
        "opus" to "audio/opus",
        "wav" to "audio/wav",
        "flac" to "audio/flac",
        "amr" to "audio/amr",
        "pdf" to "application/pdf",
        "doc" to "application/msword",
        "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "xls" to "application/vnd.ms-excel",
        "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "ppt" to "application/vnd.ms-powerpoint",
        "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "odt" to "application/vnd.oasis.opendocument.text",
        "ods" to "application/vnd.oasis.opendocument.spreadsheet",
        "odp" to "application/vnd.oasis.opendocument.presentation",
        "rtf" to "application/rtf",
        "txt" to "text/plain",
        "csv" to "text/csv",
        "zip" to "application/zip",
        "rar" to "application/vnd.rar",
        "7z" to "application/x-7z-compressed",
        "tar" to "application/x-tar",
        "gz" to "application/gzip",
        "bz2" to "application/x-bzip2",
        "apk" to "application/vnd.android.package-archive"
    )

    // Type -> extension, first extension of each type wins. A few aliases that the table above
    // does not produce are added.
    private val byType: Map<String, String> = LinkedHashMap<String, String>().apply {
        for ((ext, type) in byExtension) if (type !in this) put(type, ext)
        put("image/jpg", "jpg")
        put("audio/m4a", "m4a")
        put("audio/x-m4a", "m4a")
        put("audio/mp3", "mp3")
        put("audio/x-wav", "wav")
        put("audio/3gpp", "3gp")
        put("application/x-zip-compressed", "zip")
        put("application/x-rar-compressed", "rar")
        put("application/x-gzip", "gz")
    }

    /** Archive types, lowercase. */
    val archiveMimeTypes: Set<String> = setOf(
        "application/zip",
        "application/x-zip-compressed",
        "application/vnd.rar",
        "application/x-rar-compressed",
        "application/x-7z-compressed",
        "application/x-tar",
        "application/gzip",
        "application/x-gzip",
        "application/x-bzip2"
    )

    /** Same set as [archiveMimeTypes]. */
    val archiveTypes: Set<String> get() = archiveMimeTypes

    // Office documents (Word, Excel, PowerPoint and their OpenDocument counterparts). PDF is
    // checked on its own by isPdf.
    private val documentTypes: Set<String> = setOf(
        "application/msword",
        "application/vnd.ms-excel",
        "application/vnd.ms-powerpoint",
        "application/rtf"
    )

    private fun norm(mimeType: String?): String? = mimeType?.trim()?.lowercase(Locale.ROOT)

    @JvmStatic
    fun isImage(mimeType: String?): Boolean = norm(mimeType)?.startsWith("image/") == true

    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = norm(mimeType)?.startsWith("video/") == true

    @JvmStatic
    fun isAudio(mimeType: String?): Boolean = norm(mimeType)?.startsWith("audio/") == true

    @JvmStatic
    fun isPdf(mimeType: String?): Boolean = norm(mimeType) == "application/pdf"

    /** Photos and videos. */
    @JvmStatic
    fun isMedia(mimeType: String?): Boolean = isImage(mimeType) || isVideo(mimeType)

    /** Types that get a thumbnail: images, videos and PDF. */
    @JvmStatic
    fun isPreviewable(mimeType: String?): Boolean = isMedia(mimeType) || isPdf(mimeType)

    @JvmStatic
    fun isDocument(mimeType: String?): Boolean {
        val type = norm(mimeType) ?: return false
        return type in documentTypes ||
            type.startsWith("application/vnd.openxmlformats-officedocument.") ||
            type.startsWith("application/vnd.oasis.opendocument.") ||
            type.startsWith("application/vnd.ms-word") ||
            type.startsWith("application/vnd.ms-excel") ||
            type.startsWith("application/vnd.ms-powerpoint")
    }

    /**
     * Lowercase extension of the last path segment, without the dot, or null when the name has
     * none. "a/b/photo.JPG" gives "jpg"; "a.b/file" gives null.
     */
    @JvmStatic
    fun getExtensionFromPath(path: String?): String? {
        if (path == null) return null
        val name = path.substringAfterLast('/')
        val dot = name.lastIndexOf('.')
        if (dot < 0 || dot == name.length - 1) return null
        return name.substring(dot + 1).lowercase(Locale.ROOT)
    }

    @JvmStatic
    fun getMimeTypeFromExtension(extension: String?): String? {
        val ext = extension?.trim()?.removePrefix(".")?.lowercase(Locale.ROOT)
        if (ext.isNullOrEmpty()) return null
        return byExtension[ext] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }

    @JvmStatic
    fun getExtensionForMimeType(mimeType: String?): String? {
        val type = norm(mimeType)
        if (type.isNullOrEmpty()) return null
        return byType[type] ?: MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
    }

    /**
     * Type of the content at [uri]: what the content resolver reports, else (or when it only
     * says "application/octet-stream") the type of the path's extension, else
     * "application/octet-stream".
     */
    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String {
        val resolved = try {
            context.contentResolver.getType(uri)
        } catch (e: Exception) {
            null
        }
        if (!resolved.isNullOrBlank() && resolved != "application/octet-stream") return resolved
        return getMimeTypeFromExtension(getExtensionFromPath(uri.path)) ?: "application/octet-stream"
    }
}
