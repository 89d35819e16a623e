package pg

import app.ui.error.ErrorScreens

/**
 * Restart blocks (composer, changed) of argument-less screen functions, selected by [kind]. Kind 3
 * restarts ErrorScreens.OfflineBanner. No other kind is constructed, so the others are not written.
 */
class g_2(private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        when (kind) {
            3 -> ErrorScreens.OfflineBanner(
                l2.s_2.z(changed or 1), l2.r_2.wrap(composer as androidx.compose.runtime.Composer)
            )
            else -> throw IllegalStateException("pg.g_2 kind $kind not written")
        }
    }
}
