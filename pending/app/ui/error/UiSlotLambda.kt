package app.ui.error

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors

/**
 * Composable lambdas kept as vals, so the same instance is passed as slot content each time.
 */
object UiSlotLambda {
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        VisibleErrorContent()
    }

    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text("Plus tard", color = ThemeColors.RedOutline, fontSize = 14.sp, fontWeight = o4.k.d)
    }
}
