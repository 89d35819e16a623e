package chats

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.cyvofen.govchat.core.model.ContactUI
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

    companion object {
        /** The preview line for a stored last message, as the home list shows it, for the list loader. */
        @JvmStatic
        fun previewText(viewModel: ChatListViewModel, content: String?): String =
            app.home.previewText(viewModel.getApplication(), content)
    }
}
