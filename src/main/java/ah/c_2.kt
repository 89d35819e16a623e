package ah

import app.chat.ui.showEmptyState
import app.chat.ui.showBlockedNotice

/**
 * Restart blocks of the chat composables that take only the changed word, chosen by [kind]: kind 4
 * reruns showEmptyState and kind 5 showBlockedNotice, with the caller's changed word marked
 * forced. Any other kind throws.
 */
class c_2(private val changed: Int, private val kind: Int) : oj.e_2 {
    override operator fun invoke(composerArg: Any?, ignored: Any?): Any? {
        val composer = composerArg as l2.r_2
        val flags = l2.s_2.z(changed or 1)
        when (kind) {
            4 -> showEmptyState(flags, composer)
            5 -> showBlockedNotice(flags, composer)
            else -> throw IllegalArgumentException("ah.c_2: no restart block for kind $kind")
        }
        return Unit
    }
}
