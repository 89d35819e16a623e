// Bridge: minified names for the PathNode data classes (sealed, so they can't be extended): n_2 = MoveTo, m = LineTo, u_2 = RelativeLineTo, t_2 = RelativeHorizontalTo, z_2 = RelativeVerticalTo; each holds the real node in `node`.
package m3

import androidx.compose.ui.graphics.vector.PathNode

class n_2(x: Float, y: Float) {
    val node: PathNode = PathNode.MoveTo(x, y)
}

class m(x: Float, y: Float) {
    val node: PathNode = PathNode.LineTo(x, y)
}

class u_2(dx: Float, dy: Float) {
    val node: PathNode = PathNode.RelativeLineTo(dx, dy)
}

class t_2(dx: Float) {
    val node: PathNode = PathNode.RelativeHorizontalTo(dx)
}

class z_2(dy: Float) {
    val node: PathNode = PathNode.RelativeVerticalTo(dy)
}
