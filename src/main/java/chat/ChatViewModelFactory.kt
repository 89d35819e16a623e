package chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.chat4.ChatViewModel

/**
 * Builds the contact-profile destination's ChatViewModel with the application from the creation
 * extras, opened on [chatId].
 */
class ChatViewModelFactory(private val chatId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val app = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]
            ?: throw IllegalStateException("ChatViewModelFactory needs the application in the creation extras")
        return ChatViewModel(app).also { it.openConversation(chatId) } as T
    }
}
