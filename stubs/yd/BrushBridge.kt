// Bridge: Kotlin helper for yd.d_2, calling Brush.horizontalGradient with its default arguments.
package yd

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal object BrushBridge {
    @JvmStatic
    fun horizontalGradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
