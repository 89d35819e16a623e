// Bridge: minified name for the merged ColorKt + RectangleShapeKt + GraphicsLayerModifierKt facade: d = Color(long), k = compositeOver, b = RectangleShape, o = graphicsLayer(block).
package g3

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import z2.r_2

class a0_2 private constructor() {
    companion object {
        /**
         * Holds a k0 wrapper around RectangleShape rather than the library object itself, so an
         * identity check against RectangleShape gives false.
         */
        @JvmField val b: k0 = k0.of(RectangleShape)

        @JvmStatic
        fun d(color: Long): Long = Color(color).value.toLong()

        @JvmStatic
        fun k(foreground: Long, background: Long): Long =
            Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()

        @JvmStatic
        fun o(modifier: Modifier, block: Function1<*, *>): r_2 {
            @Suppress("UNCHECKED_CAST")
            val layerBlock = block as (GraphicsLayerScope) -> Unit
            return r_2.of(modifier.graphicsLayer(layerBlock))
        }
    }
}
