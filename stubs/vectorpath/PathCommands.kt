// Bridge: invented name for androidx.compose.ui.graphics.vector.PathBuilder; every call goes to a real PathBuilder, nodes = its real nodes.
package vectorpath

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/** [kind] is the merged-class selector the decompiled constructor call passes; the builder ignores it. */
class PathCommands(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = PathBuilder()

    val nodes: List<PathNode> get() = builder.nodes

    fun moveTo(x: Float, y: Float) = builder.moveTo(x, y)
    fun lineTo(x: Float, y: Float) = builder.lineTo(x, y)
    fun horizontalLineRelative(dx: Float) = builder.horizontalLineToRelative(dx)
    fun verticalLineRelative(dy: Float) = builder.verticalLineToRelative(dy)
    fun curveRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun close() = builder.close()
}
