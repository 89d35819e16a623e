package app.messaging

import androidx.compose.runtime.MutableState
import keyboard.KeyboardActionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The send button of the secure-messages panel (MessagesScreenContent, kind 1): sends the typed
 * text to [conversationId] as its keyboard action does (KeyboardActionHandler.onAction).
 */
class SendLambdas(
    private val scope: CoroutineScope,
    private val textState: MutableState<*>,
    private val messagesState: MutableState<*>,
    private val conversationId: String,
    private val kind: Int
) : oj.a_2 {
    override fun invoke(): Any? {
        if (kind != 1) throw IllegalStateException("app.messaging.SendLambdas: kind $kind not written")
        KeyboardActionHandler.onAction(scope, textState, messagesState, conversationId)
        return Unit
    }
}
