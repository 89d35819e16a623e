package app.chat.ui

import app.chat4.ChatViewModel
import com.cyvofen.govchat.core.model.ChatMessageUI

/**
 * The chat screen's one-argument actions (showCallContent), chosen by [kind]: 0 recording on/off,
 * 1 swipe to reply, 2 draft change, 3 delete for me, 4 delete for everyone, 5 delete call entries,
 * 6 send, 7 retry. An oj.c_2, as showChatContent passes it on cast to that.
 * Each hands on to the ChatViewModel method of that name; any other kind throws.
 */
class c_2(private val viewModel: ChatViewModel, private val kind: Int) : oj.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> viewModel.setRecording(arg as Boolean)
            1 -> viewModel.setReplyTo(arg as ChatMessageUI)
            2 -> viewModel.updateDraft(arg as String)
            3 -> viewModel.deleteForMe(arg as Set<String>)
            4 -> viewModel.deleteForEveryone(arg as Set<String>)
            5 -> viewModel.deleteCallEntries(arg as Set<String>)
            6 -> viewModel.sendMessage(arg as String)
            7 -> viewModel.retryMessage(arg as ChatMessageUI)
            else -> throw IllegalStateException("app.chat.ui.c_2: kind $kind not written")
        }
        return Unit
    }
}
