package chats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cyvofen.govchat.R
import com.cyvofen.govchat.core.model.ContactUI
import com.cyvofen.govchat.core.model.MentionUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The conversation list: one [ContactUI] row per group and per one-to-one conversation, built by
 * the list loader (ActionSuspendLambda block 11), which publishes only the final sorted list.
 */
class ChatListViewModel(app: Application) : AndroidViewModel(app) {

    /** Avatar per contact or group id; the loader shows it in a row in place of the preview text. */
    val avatars: MutableMap<String, String> = ConcurrentHashMap()

    /** The rows shown, newest conversation first. */
    val contacts = MutableStateFlow<List<ContactUI>>(emptyList())

    /**
     * The preview line for a stored last message, with the same markers the home screen reads:
     * voice notes, files, pending uploads and sender-key messages get a label; other text has its
     * mentions turned into display text. Null or blank content gives an empty preview.
     */
    private fun toPreviewText(content: String?): String {
        if (content.isNullOrBlank()) return ""
        return when {
            content.contains("cyvofen_voice_") -> {
                if (content.startsWith("FILE_PENDING:")) "Envoi vocal..." else "Message vocal"
            }
            content.startsWith("FILE:") -> getApplication<Application>().getString(R.string.file_attachment)
            content.startsWith("FILE_PENDING:") -> "Envoi de fichier..."
            content.startsWith("SKD:") -> "Message securise"
            else -> MentionUtils.toDisplayText(content)
        }
    }

    companion object {
        /** [toPreviewText] of [viewModel], for the list loader. */
        @JvmStatic
        fun previewText(viewModel: ChatListViewModel, content: String?): String = viewModel.toPreviewText(content)
    }
}
