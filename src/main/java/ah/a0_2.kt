package ah

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import app.chat.ui.runComposable

/**
 * Dialog buttons over one flag, chosen by [kind]: kind 6 (showChatContent's confirm dialog) is the
 * "Annuler" button that closes the dialog. Any other kind throws.
 */
class a0_2(private val dialog: MutableState<Boolean>, private val kind: Int) : oj.e_2 {
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            6 -> runComposable(composer) { TextButton(onClick = { dialog.value = false }) { Text("Annuler") } }
            else -> throw IllegalStateException("ah.a0_2: kind $kind not written")
        }
        return Unit
    }
}
