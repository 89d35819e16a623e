package gh

import app.ui.error.ErrorScreens

/**
 * Restart block (composer, changed) of ErrorScreens.ErrorOverlayHost with its three actions and
 * its content.
 */
class e_2(
    private val onFirstAction: oj.a_2,
    private val onSecondAction: oj.a_2,
    private val onThirdAction: oj.a_2,
    private val content: t2.e_2,
    private val changed: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        ErrorScreens.ErrorOverlayHost(
            onFirstAction, onSecondAction, onThirdAction, content,
            l2.r_2.wrap(composer as androidx.compose.runtime.Composer), l2.s_2.z(changed or 1)
        )
    }
}
