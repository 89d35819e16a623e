package b1

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.chat.ui.ChatStateDisposable
import com.cyvofen.govchat.ui.common.UIStateTracker

/**
 * DisposableEffect blocks keyed on a value, chosen by [kind]. Kind 1 (showCallContent, keyed on the
 * chat id) marks [value] as the chat the user is looking at, and ChatStateDisposable clears it when
 * the chat screen leaves or the id changes. Any other kind throws.
 */
class e1_2(private val value: Any?, private val kind: Int) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            1 -> {
                UIStateTracker.setCurrentChat(value as String)
                return ChatStateDisposable()
            }
            else -> throw IllegalArgumentException("b1.e1_2: no effect for kind $kind")
        }
    }
}
