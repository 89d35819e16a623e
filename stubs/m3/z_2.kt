// Bridge: minified name for androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo (PathNode is sealed): holds the real node in `node`, which m3.e_2.a hands to the builder.
package m3

import androidx.compose.ui.graphics.vector.PathNode

class z_2(dy: Float) {
    val node: PathNode = PathNode.RelativeVerticalTo(dy)
}
