package group

import app.contacts.createGroupScreen
import app.contacts.resetConfirmationDialog

/** Restart block of the screens that take two callbacks: calls the composable again with changed | 1. */
class ScreenRecomposeLambda(
    private val changed: Int,
    private val index: Int,
    private val first: () -> Unit,
    private val second: () -> Unit
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val flags = l2.s_2.z(changed or 1)
        when (index) {
            0 -> createGroupScreen(first, second, composer as l2.r_2, flags)
            2 -> resetConfirmationDialog(first, second, composer as l2.r_2, flags)
        }
        return Unit
    }
}
