package app.auth

import app.error.ErrorNotice
import app.ui.error.ErrorScreens

/**
 * Restart blocks (composer, changed) of composables taking a value and two callbacks, selected by
 * [kind]. Kind 8 restarts ErrorScreens.ErrorDialog(notice, onDismiss, onAction). No other kind is
 * constructed, so the others are not written.
 */
class s0_2(
    private val value: Any?,
    private val firstCallback: Any?,
    private val secondCallback: Any?,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        when (kind) {
            8 -> ErrorScreens.ErrorDialog(
                value as ErrorNotice, firstCallback as oj.a_2, secondCallback as oj.c_2,
                l2.r_2.wrap(composer as androidx.compose.runtime.Composer), l2.s_2.z(changed or 1)
            )
            else -> throw IllegalStateException("app.auth.s0_2 kind $kind not written")
        }
    }
}
