package b1

import app.chat.ui.showSelectionBar

/** Restart block of showSelectionBar (app.chat.ui): reruns it with the same values, the changed word marked forced. */
class b0_2(
    private val selectedCount: Int,
    private val changed: Int,
    private val onClose: () -> Unit,
    private val onDelete: () -> Unit
) : oj.e_2 {
    override operator fun invoke(composerArg: Any?, ignored: Any?): Any? {
        showSelectionBar(selectedCount, onClose, onDelete, composerArg as l2.r_2, l2.s_2.z(changed or 1))
        return Unit
    }
}
