package app.chat

import androidx.compose.runtime.MutableState
import keyboard.KeyboardActionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The keyboard's send action of the secure-messages panel (MessagesScreenContent, kind 0): sends
 * the typed text to [conversationId] (KeyboardActionHandler.onAction).
 */
class SendActionLambdas(
    private val scope: CoroutineScope,
    private val textState: MutableState<*>,
    private val messagesState: MutableState<*>,
    private val conversationId: String,
    private val kind: Int
) : oj.c_2 {
    override fun invoke(keyboardScope: Any?): Any? {
        if (kind != 0) throw IllegalStateException("app.chat.SendActionLambdas: kind $kind not written")
        KeyboardActionHandler.onAction(scope, textState, messagesState, conversationId)
        return Unit
    }
}
