/*
 * Draws the text of a dialog button chosen by kind. A kind of 0 gives "Supprimer" in the info
 * color; any other value gives "Annuler" in the accent color. The companion object holds one
 * shared instance for each case.
 */
package app.attachments

import app.ui.theme.ThemeColors
import h1.o1_2
import app.ui.compose.d7_2
import l2.r_2

// ---------- Lambdas extraites des boutons du dialogue ----------
class DialogButton(val kind: Int) : Function3<o1_2, r_2, Int, Unit> {
    override fun invoke(scope: o1_2, composer: r_2, changed: Int) {
        // Uses the same skip check as the attachment card.
        if ((changed and 0x11) == 16 && composer.A()) {
            composer.R()
        } else {
            when (kind) {
                0 -> d7_2.b(
                    "Supprimer", null, ThemeColors.info, 0L, null, o4.k.f, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034
                )
                else -> d7_2.b(
                    "Annuler", null, ThemeColors.accent, 0L, null, o4.k.d, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196998, 0, 131034
                )
            }
        }
    }

    companion object {
        val deleteButton = DialogButton(0)
        val cancelButton = DialogButton(1)
    }
}
