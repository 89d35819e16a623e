package ah

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.chat.ui.LifecycleObserverAdapter

/**
 * DisposableEffect blocks keyed on a lifecycle owner, chosen by [kind]. Kind 11 (showCallContent)
 * observes [owner]'s lifecycle with LifecycleObserverAdapter mode 0, which refreshes the chat
 * [target] (a ChatViewModel) on each resume; the observer is removed when the effect leaves. Any
 * other kind throws.
 */
class r0_2(private val kind: Int, private val owner: LifecycleOwner, private val target: Any?) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            11 -> {
                val observer = LifecycleObserverAdapter(target, 0)
                owner.lifecycle.addObserver(observer)
                return object : DisposableEffectResult {
                    override fun dispose() {
                        owner.lifecycle.removeObserver(observer)
                    }
                }
            }
            else -> throw IllegalArgumentException("ah.r0_2: no effect for kind $kind")
        }
    }
}
