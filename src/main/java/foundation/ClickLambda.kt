package foundation

import android.content.Context
import androidx.compose.runtime.State
import app.security2.PrivacyPrefs

/**
 * Click handlers chosen by [kind]. Kind 20 (the read-receipts settings row, ComposableLambda code 4)
 * flips the setting that [state] shows; any other kind throws.
 */
class ClickLambda(private val kind: Int, private val context: Context, private val state: State<*>) : oj.a_2 {
    override fun invoke() {
        when (kind) {
            20 -> PrivacyPrefs.setReadReceiptsEnabled(context, !(state.value as Boolean))
            else -> throw IllegalArgumentException("ClickLambda: no handler for kind $kind")
        }
    }
}
