/*
 * Shared Compose contents for dialog buttons, each a composable RowScope lambda with a French
 * label, covering cancel, delete and reset actions.
 */
package app.reset

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.theme.ThemeColors

/**
 * Contenus des boutons des boîtes de dialogue (annulation, suppression, réinitialisation).
 */
object DialogButtonContent {

    val cancelContent: @Composable RowScope.() -> Unit = {
        Text("Annuler", fontSize = 14.sp)
    }

    val deleteContent: @Composable RowScope.() -> Unit = {
        Text("Supprimer", fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }

    /**
     * An 18 dp icon and a 4 dp spacer come before the label; a null contentDescription leaves the
     * text alone to describe the button.
     */
    val deleteAndContinueContent: @Composable RowScope.() -> Unit = {
        Icon(g0.g_2.T(), contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(4.dp))
        Text("Supprimer et continuer")
    }

    /**
     * The only label with an explicit color, taken from the theme's secondaryText and converted to
     * ULong for Color's packed-value constructor.
     */
    val cancelTextContent: @Composable RowScope.() -> Unit = {
        Text("Annuler", color = Color(ThemeColors.secondaryText.toULong()))
    }

    /**
     * Identical to cancelContent, but kept as a separate value.
     */
    val resetCancelContent: @Composable RowScope.() -> Unit = {
        Text("Annuler", fontSize = 14.sp)
    }

    val resetContent: @Composable RowScope.() -> Unit = {
        Text("Réinitialiser", fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}
