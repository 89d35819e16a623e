package app.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.cyvofen.govchat.core.model.ChatMessageUI

/**
 * Blocks over one state, by kind (MessagesScreenContent): 6 the message list's items (a lazy list
 * scope receives one text per message of the state's list), 7 the text field's change handler
 * (the new text goes into the state). Other kinds are not written in this build.
 */
class StateLambdas(private val state: MutableState<*>, private val kind: Int) : oj.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            6 -> {
                val messages = state.value as? List<*> ?: emptyList<Any?>()
                (arg as LazyListScope).items(messages.size) { index ->
                    val message = messages[index]
                    Text((message as? ChatMessageUI)?.text ?: message.toString(), Modifier.fillMaxWidth(), color = Color.White, fontSize = 14.sp)
                }
            }
            7 -> (state as MutableState<Any?>).value = arg
            else -> throw IllegalStateException("app.common.StateLambdas: kind $kind not written")
        }
        return Unit
    }
}
