// Bridge: minified name for androidx.compose.ui.graphics.Shape (type of RectangleShape); an interface extending it, of() wraps a real shape.
package g3

import androidx.compose.ui.graphics.Shape

interface k0 : Shape {
    companion object {
        @JvmStatic
        fun of(shape: Shape): k0 = shape as? k0 ?: ShapeRef(shape)
    }
}

internal class ShapeRef(val shape: Shape) : k0, Shape by shape {
    override fun equals(other: Any?): Boolean = shape == (if (other is ShapeRef) other.shape else other)
    override fun hashCode(): Int = shape.hashCode()
    override fun toString(): String = shape.toString()
}
