// Bridge: minified name for androidx.compose.ui.Alignment.Vertical (BiasAlignment.Vertical); an interface extending it, of() wraps a real one.
package z2

import androidx.compose.ui.Alignment

interface i : Alignment.Vertical {
    companion object {
        @JvmStatic
        fun of(alignment: Alignment.Vertical): i = alignment as? i ?: VerticalRef(alignment)
    }
}

internal class VerticalRef(val alignment: Alignment.Vertical) : i, Alignment.Vertical by alignment {
    override fun equals(other: Any?): Boolean = alignment == (if (other is VerticalRef) other.alignment else other)
    override fun hashCode(): Int = alignment.hashCode()
    override fun toString(): String = alignment.toString()
}
