package ch

import app.ui.error.ErrorScreens

/**
 * Restart blocks (composer, changed) that compose a screen function again with its original
 * arguments, selected by [kind]. Kind 1 restarts ErrorScreens.InlineErrorBar(message, dismissible,
 * onClose). No other kind is constructed, so the others are not written.
 */
class b_2(
    private val first: Any?,
    private val flag: Boolean,
    private val callback: Any?,
    private val changed: Int,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        when (kind) {
            1 -> ErrorScreens.InlineErrorBar(
                first as String, flag, callback as oj.a_2,
                l2.r_2.wrap(composer as androidx.compose.runtime.Composer), l2.s_2.z(changed or 1)
            )
            else -> throw IllegalStateException("ch.b_2 kind $kind not written")
        }
    }
}
