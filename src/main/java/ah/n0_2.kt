package ah

import app.chat.ui.showChatLabel

/**
 * Restart blocks taking a text, an icon, a colour and the changed word, chosen by [kind]: kind 1
 * reruns showChatLabel with the caller's changed word marked forced. Any other kind throws.
 */
class n0_2(
    private val text: String,
    private val icon: m3.f_2?,
    private val color: Long,
    private val changed: Int,
    private val kind: Int
) : oj.e_2 {
    override operator fun invoke(composerArg: Any?, ignored: Any?): Any? {
        val composer = composerArg as l2.r_2
        when (kind) {
            1 -> showChatLabel(text, icon, color, composer, l2.s_2.z(changed or 1))
            else -> throw IllegalArgumentException("ah.n0_2: no restart block for kind $kind")
        }
        return Unit
    }
}
