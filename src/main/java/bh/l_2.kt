package bh

import androidx.compose.material3.Text
import app.chat.ui.runComposable
import com.cyvofen.govchat.core.model.ChatMessageUI

/**
 * Texts about a message, chosen by [kind]: kind 2 (showCallContent's pending message dialog)
 * shows the message's text. Any other kind throws.
 */
class l_2(private val message: ChatMessageUI, private val kind: Int) : oj.e_2 {
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            2 -> runComposable(composer) { Text(message.text) }
            else -> throw IllegalStateException("bh.l_2: kind $kind not written")
        }
        return Unit
    }
}
