/*
 * Holds one chat message for display and works out its file details on demand from `text`. That
 * field carries either plain message text or a file reference, prefixed "FILE:" (JSON or a path)
 * or "FILE_PENDING:" while a transfer is in progress. `isFile` gates the other properties.
 * `fileName` pulls a name out of `text`, and `isVoiceMessage`, `displayFileName` and
 * `replyPreviewText` combine it with `fileMimeType` and `fileDuration` to choose labels. Each
 * getter recomputes on every read; nothing is cached.
 */
package com.cyvofen.govchat.core.model

import app.mime.MimeTypes
import java.util.Locale

data class ChatMessageUI(
    val id: Long = System.nanoTime(),
    val messageId: String = "",
    val sender: String,
    val groupId: String? = null,
    val senderId: String,
    val text: String,
    val isFromMe: Boolean,
    val timestamp: Long = System.currentTimeMillis(),
    val status: MessageStatus = MessageStatus.SENT,

    val downloadStatus: DownloadStatus = DownloadStatus.IDLE,
    val localUri: String? = null,
    val fileMimeType: String? = null,
    val fileSize: Long = 0L,
    val fileDuration: Int = 0,

    val progress: Float = 0f,
    val progressText: String? = null,

    val waveform: List<Int> = emptyList(),

    val replyToId: String? = null,
    val replyToContent: String? = null,
    val replyToSender: String? = null,

    val expiresAt: Long? = null,

    val viewOnce: Boolean = false,
    val viewOnceOpened: Boolean = false,

    val deletedForEveryone: Boolean = false,

    // Set by ChatViewModel: the chat it belongs to, the sender's display name, forwarding, a
    // missed-call entry shown in the list, and a draft (kept last in the list).
    val chatId: String = "",
    val senderName: String = "",
    val isForwarded: Boolean = false,
    val originalSenderName: String? = null,
    val callLogEvent: MissedCallAlert? = null,
    val isDraft: Boolean = false
) {
    val isFile: Boolean get() = text.startsWith("FILE:") || text.startsWith("FILE_PENDING:")

    val fileName: String? get() {
        if (!isFile) return null
        // Any exception while reading the name falls back to "Fichier inconnu".
        return try {
            if (text.startsWith("FILE:{")) {
                // The name is found by plain string search rather than JSON parsing: it is the
                // text between "filename":" and the next double quote.
                val nameKey = "\"filename\":\""
                val start = text.indexOf(nameKey)
                if (start != -1) {
                    val end = text.indexOf("\"", start + nameKey.length)
                    if (end != -1) return text.substring(start + nameKey.length, end)
                }

                // Sans nom explicite, on reconnaît un audio vocal généré
                if (text.contains("cyvofen_voice_")) {
                    "cyvofen_voice_audio.m4a"
                } else {
                    "fichier.bin"
                }
            } else {
                // For other "FILE:" forms and for "FILE_PENDING:", the name is everything after
                // the last slash. With no slash it is the whole text, prefix included; for example
                // "FILE_PENDING:a.jpg" stays as is.
                text.substringAfterLast("/")
            }
        } catch (e: Exception) { "Fichier inconnu" }
    }

    val displayFileName: String get() {
        val mime = fileMimeType
        val originalName = fileName ?: return "Document"

        return when {
            // PDF is tested only after image, video and audio, and a previewable type matching
            // none of them keeps its original name. If the extension lookup returns "png" for an
            // image, the label is "Image PNG".
            MimeTypes.isPreviewable(mime) || MimeTypes.isAudio(mime) -> {
                val ext = MimeTypes.getExtensionForMimeType(mime)?.uppercase()
                when {
                    MimeTypes.isImage(mime) -> "Image${ext?.let { " $it" } ?: ""}"
                    MimeTypes.isVideo(mime) -> "Vidéo${ext?.let { " $it" } ?: ""}"
                    MimeTypes.isAudio(mime) -> "Audio${ext?.let { " $it" } ?: ""}"
                    MimeTypes.isPdf(mime) -> "Document PDF"
                    else -> originalName
                }
            }

            MimeTypes.isDocument(mime) -> {
                when {
                    mime?.contains("word") == true -> "Document Word"
                    mime?.contains("excel") == true || mime?.contains("sheet") == true -> "Feuille Excel"
                    mime?.contains("powerpoint") == true || mime?.contains("presentation") == true -> "Présentation"
                    else -> "Document Office"
                }
            }

            // Only this archive check lowercases the mime type; the other checks use it as given.
            MimeTypes.archiveMimeTypes.contains(mime?.lowercase()) -> "Archive"
            else -> "Fichier chiffré"
        }
    }

    val isVoiceMessage: Boolean get() {
        if (!isFile) return false

        // Si c'est en cours de téléchargement ou d'envoi, on se base sur le nom qu'on a donné
        if (text.startsWith("FILE_PENDING:")) {
            // Pending names skip `fileName`, so no slash splitting is applied here.
            val name = text.substringAfter("FILE_PENDING:")
            return name.contains("cyvofen_voice_")
        }

        val name = fileName ?: ""
        val isAudioMime = MimeTypes.isAudio(fileMimeType)
        val isM4A = fileMimeType == "audio/m4a"

        // `&&` binds tighter than `||`, so the duration test applies only to the mime checks. A
        // name like "notes.m4a" counts as voice even when the duration is 0.
        return name.contains("cyvofen_voice_") || name.endsWith(".m4a") || (isAudioMime || isM4A) && fileDuration > 0
    }

    val formattedSize: String get() {
        if (fileSize <= 0) return ""
        // Sizes use 1024-based units with a dot separator. For example, 1536 bytes gives "2 KB",
        // and 1048576 bytes gives "1.0 MB".
        val kb = fileSize / 1024.0
        val mb = kb / 1024.0
        return if (mb >= 1.0) String.format(Locale.US, "%.1f MB", mb) else String.format(Locale.US, "%.0f KB", kb)
    }

    val replyPreviewText: String get() {
        // The view-once labels are checked first so they take precedence. Voice is tested before
        // the video and image prefixes.
        if (viewOnce) {
            if (isVoiceMessage) return "Audio éphémère"
            if (fileMimeType?.startsWith("video/") == true) return "Vidéo éphémère"
            if (fileMimeType?.startsWith("image/") == true) return "Photo éphémère"
            return "Média éphémère"
        }
        if (isVoiceMessage) return "Message vocal"
        if (fileMimeType?.startsWith("video/") == true) return "Vidéo"
        if (fileMimeType?.startsWith("image/") == true) return "Image"
        if (fileMimeType?.startsWith("application/pdf") == true) return "Document PDF"
        if (isFile) return "Fichier joint"

        // The text is cut to 100 characters before mention conversion, and newlines become spaces.
        return MentionUtils.toDisplayText(text.take(100).replace("\n", " "))
    }
}
