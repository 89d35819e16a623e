// Bridge: minified name for androidx.compose.ui.graphics.vector.ImageVector.Builder: the 9-argument constructor (with default mask), a = addPath(pathData, fill = ...), b() = build().
package m3

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.DefaultTintBlendMode
import androidx.compose.ui.graphics.vector.DefaultTintColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

open class e_2(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    val builder: ImageVector.Builder = ImageVector.Builder(
        name = if (mask and 1 != 0) "" else name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (mask and 32 != 0) DefaultTintColor else Color(tintColor.toULong()),
        tintBlendMode = if (mask and 64 != 0) DefaultTintBlendMode else blendModes[tintBlendMode],
        autoMirror = if (mask and 128 != 0) false else autoMirror,
    )

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(builder: e_2, pathData: List<*>, fill: Any?) {
            // Only the path and fill reach addPath, so every other addPath parameter keeps
            // Compose's default: no stroke, full fill alpha and the default fill type.
            builder.builder.addPath(pathData = pathData.map(::realNode), fill = realBrush(fill))
        }

        // BlendMode's constructor is internal; its values are 0..28 in this order.
        private val blendModes = with(BlendMode) {
            listOf(
                Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus,
                Modulate, Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight,
                Difference, Exclusion, Multiply, Hue, Saturation, Color, Luminosity,
            )
        }

        internal fun realNode(node: Any?): PathNode = when (node) {
            is PathNode -> node
            is n_2 -> node.node
            is m -> node.node
            is u_2 -> node.node
            is t_2 -> node.node
            is z_2 -> node.node
            else -> throw IllegalArgumentException("not a path node: $node")
        }

        internal fun realBrush(fill: Any?): Brush? = when (fill) {
            is g3.q0_2 -> fill.brush
            else -> fill as Brush?
        }
    }
}
