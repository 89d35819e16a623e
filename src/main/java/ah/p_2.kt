package ah

import androidx.compose.runtime.State

/**
 * Chat header actions chosen by [kind], built by showCallContent (app.chat.ui). Kind 5 opens the
 * group details of [chatId] when [state] (the chat's is-group state) holds true; kind 6 opens the
 * contact profile of [chatId] under the name [state] (the chat-name state) holds. Any other kind
 * throws.
 */
class p_2(
    private val action: Function<*>,
    private val chatId: String,
    private val state: State<*>,
    private val kind: Int
) : oj.a_2 {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            5 -> if (state.value as Boolean) (action as (String) -> Unit)(chatId)
            6 -> (action as (String, String) -> Unit)(chatId, state.value as String)
            else -> throw IllegalArgumentException("ah.p_2: no action for kind $kind")
        }
        return Unit
    }
}
