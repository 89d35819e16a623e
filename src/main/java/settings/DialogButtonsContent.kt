/*
 * Keeps the reset dialog's body as a composable lambda and exposes it as a two-argument function,
 * so a caller holding only a composer and a changed word can draw it. The constructor's callbacks
 * go straight to the two buttons, which sit below the question inside a rounded surface.
 */
package settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeColors

/**
 * Body of the reset confirmation dialog: a question, then Cancel (onDismiss) and Reset (onConfirm).
 * index tells the dialogs apart; 0 is the reset dialog, the only one built here.
 */
class DialogButtonsContent(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val index: Int
) : (Any?, Any?) -> Any? {
    /**
     * The lambda is built once per instance and captures onDismiss and onConfirm, so the buttons
     * always call the callbacks given at construction.
     */
    private val content: @Composable () -> Unit = {
        Surface(shape = RoundedCornerShape(16.dp), color = Color(ThemeColors.surface.toULong())) {
            Column(Modifier.padding(24.dp)) {
                Text("R\u00e9initialiser ?", color = Color(ThemeColors.white.toULong()))
                // Arrangement.End pushes both buttons to the right edge, with Cancel left of Reset
                // in declaration order.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) {
                        Text("Annuler", color = Color(ThemeColors.accent.toULong()))
                    }
                    // Reset uses the theme's warning colour, which sets the destructive choice
                    // apart from Cancel's accent colour.
                    TextButton(onClick = onConfirm) {
                        Text("R\u00e9initialiser", color = Color(ThemeColors.warning.toULong()))
                    }
                }
            }
        }
    }

    /**
     * The cast relies on the composable lambda taking the composer and the changed word as its two
     * arguments. invoke forwards them unchanged, so the caller must pass the active composer and
     * an Int.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as (Any?, Any?) -> Any?).invoke(composer, changed)
}
