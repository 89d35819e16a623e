// Bridge: minified name for androidx.compose.foundation.shape.RoundedCornerShape, hands on to the real shape.
package p1

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/** Holds a real RoundedCornerShape and acts as it. */
class d_2(@JvmField val shape: RoundedCornerShape) : Shape by shape {
    override fun equals(other: Any?): Boolean = other is d_2 && other.shape == shape
    override fun hashCode(): Int = shape.hashCode()
    override fun toString(): String = shape.toString()
}
