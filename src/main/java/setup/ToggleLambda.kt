package setup

import android.content.Context
import androidx.compose.runtime.State
import app.security2.PrivacyPrefs

/**
 * Composable switch contents chosen by [kind], run with the wrapper composer and the changed word.
 * Kind 4 is the read-receipts switch (ComposableLambda code 4): checked while [state] holds true,
 * and toggling it stores the new value; any other kind throws.
 */
class ToggleLambda(private val kind: Int, private val context: Context, private val state: State<*>) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as l2.r_2
        val changed = (changedArg as Number).toInt()
        when (kind) {
            4 -> if ((changed and 3) == 2 && composer.A()) {
                composer.R()
            } else {
                val checked = state.value as Boolean
                val onCheckedChange = { enabled: Boolean -> PrivacyPrefs.setReadReceiptsEnabled(context, enabled) }
                app.ui.compose.h6_2.a(checked, onCheckedChange, null, false, null, composer, 0)
            }
            else -> throw IllegalArgumentException("ToggleLambda: no body for kind $kind")
        }
        return Unit
    }
}
