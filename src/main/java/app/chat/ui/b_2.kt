package app.chat.ui

import app.chat4.ChatViewModel

/**
 * The chat screen's no-argument actions (showCallContent), chosen by [kind]: 0 the user is typing,
 * 1 cancel the reply, 2 load older messages. Any other kind throws.
 */
class b_2(private val viewModel: ChatViewModel, private val kind: Int) : oj.a_2 {
    override fun invoke(): Any? {
        when (kind) {
            0 -> viewModel.onUserTyping()
            1 -> viewModel.cancelReply()
            2 -> viewModel.loadOlderMessages()
            else -> throw IllegalStateException("app.chat.ui.b_2: kind $kind not written")
        }
        return Unit
    }
}
