/*
 * Holds composable slot lambdas as stored values: one for animated-visibility content that shows
 * the offline banner, and one for row content with a text label in the theme error color.
 */
package app.ui.error

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeColors

object UiSlotLambda {
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorScreens.OfflineBanner(0, l2.r_2.wrap(currentComposer))
    }

    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text("Plus tard", color = Color(ThemeColors.error.toULong()), fontSize = 14.sp, fontWeight = o4.k.d)
    }
}
