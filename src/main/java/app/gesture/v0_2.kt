package app.gesture

import app.ui.error.ErrorScreens

/**
 * Restart blocks (composer, changed) of composables taking a state holder and a modifier, selected
 * by [kind]. Kind 15 restarts ErrorScreens.ErrorSnackbarHost(hostState, modifier). No other kind
 * is constructed, so the others are not written.
 */
class v0_2(
    private val holder: Any?,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        when (kind) {
            15 -> ErrorScreens.ErrorSnackbarHost(
                holder as app.ui.compose.o5_2, modifier,
                l2.r_2.wrap(composer as androidx.compose.runtime.Composer), l2.s_2.z(changed or 1)
            )
            else -> throw IllegalStateException("app.gesture.v0_2 kind $kind not written")
        }
    }
}
