/*
 * Draws the French labels of text buttons. Each instance keeps a fixed index, and invoking it
 * inside a RowScope draws the label, colour and font weight chosen for that index.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.ThemeColors

class TextButtonContent(private val index: Int) {
    @Composable
    operator fun RowScope.invoke() {
        // Indices 3 and 5 draw the same dimmed "Annuler", and any index outside 0 to 4 also falls
        // through to that else branch.
        when (index) {
            0 -> Text("Fermer", color = Color(ThemeColors.accent.toULong()))
            1 -> Text("Supprimer pour tous", color = Color(ThemeColors.warning.toULong()), fontWeight = o4.k.f)
            2 -> Text("Supprimer pour moi", color = Color(g3.s_2.b(0.7f, ThemeColors.warning).toULong()), fontWeight = o4.k.d)
            3 -> Text("Annuler", color = Color(g3.s_2.b(0.7f, g3.s_2.c).toULong()), fontWeight = o4.k.d)
            4 -> Text("Supprimer", color = Color(ThemeColors.warning.toULong()), fontWeight = o4.k.f)
            else -> Text("Annuler", color = Color(g3.s_2.b(0.7f, g3.s_2.c).toULong()), fontWeight = o4.k.d)
        }
    }

    /**
     * These six shared instances cover every branch: CANCEL_SECONDARY, with index 5, reaches the
     * else branch.
     */
    companion object {
        val CLOSE = TextButtonContent(0)
        val DELETE_FOR_EVERYONE = TextButtonContent(1)
        val DELETE_FOR_ME = TextButtonContent(2)
        val CANCEL = TextButtonContent(3)
        val DELETE = TextButtonContent(4)
        val CANCEL_SECONDARY = TextButtonContent(5)
    }
}
