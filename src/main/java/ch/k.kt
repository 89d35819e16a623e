package ch

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.runComposable

/**
 * A text as content, chosen by [kind]: kind 1 is the chat confirm dialog's text (the chat title),
 * kind 2 the date header's label (showDateHeader). Any other kind throws.
 */
class k(private val text: String, private val kind: Int) : oj.e_2 {
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            1 -> runComposable(composer) { Text(text) }
            2 -> runComposable(composer) { Text(text, Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) }
            else -> throw IllegalStateException("ch.k: kind $kind not written")
        }
        return Unit
    }
}
