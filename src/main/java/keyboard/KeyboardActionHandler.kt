package keyboard

import androidx.compose.runtime.MutableState
import app.messaging.MessageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The keyboard's send action of a message input (ChatActionLambda arity 0). MessagesScreenContent
 * builds its IME send action from the same inputs: the scope, the input text state (a String), the
 * message list state and the conversation id.
 */
object KeyboardActionHandler {
    /**
     * Sends the typed text, trimmed, to [conversationId] in [scope] and empties the field. A blank
     * text sends nothing. The message list is not touched here: it follows the repository.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onAction(scope: CoroutineScope, textState: MutableState<*>, messagesState: MutableState<*>, conversationId: String) {
        val text = (textState.value as? String)?.trim().orEmpty()
        if (text.isEmpty()) return
        (textState as MutableState<Any?>).value = ""
        scope.launch { MessageRepository.sendChatMessage(conversationId, text, null, null) }
    }
}
