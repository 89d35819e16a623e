// Bridge: minified name for androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo (PathNode is sealed): holds the real node in `node`, which m3.e_2.a hands to the builder.
package m3

import androidx.compose.ui.graphics.vector.PathNode

class t_2(dx: Float) {
    val node: PathNode = PathNode.RelativeHorizontalTo(dx)
}
