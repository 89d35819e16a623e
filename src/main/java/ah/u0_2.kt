package ah

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import app.chat4.ChatViewModel
import app.chat.ui.runComposable
import com.cyvofen.govchat.core.model.ChatMessageUI

/**
 * Confirm buttons over a pending message, chosen by [kind]: kind 2 (showCallContent's pending
 * message dialog) sends [message] again and closes the dialog by clearing [pending]. Any other
 * kind throws.
 */
class u0_2(
    private val viewModel: ChatViewModel,
    private val message: ChatMessageUI,
    private val pending: MutableState<ChatMessageUI?>,
    private val kind: Int
) : oj.e_2 {
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            2 -> runComposable(composer) {
                TextButton(onClick = {
                    viewModel.retryMessage(message)
                    pending.value = null
                }) { Text("R\u00e9essayer") }
            }
            else -> throw IllegalStateException("ah.u0_2: kind $kind not written")
        }
        return Unit
    }
}
