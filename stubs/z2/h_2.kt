// Bridge: minified name for androidx.compose.ui.Alignment.Horizontal (BiasAlignment.Horizontal); an interface extending it, of() wraps a real one.
package z2

import androidx.compose.ui.Alignment

interface h_2 : Alignment.Horizontal {
    companion object {
        @JvmStatic
        fun of(alignment: Alignment.Horizontal): h_2 = alignment as? h_2 ?: HorizontalRef(alignment)
    }
}

internal class HorizontalRef(val alignment: Alignment.Horizontal) : h_2, Alignment.Horizontal by alignment {
    override fun equals(other: Any?): Boolean = alignment == (if (other is HorizontalRef) other.alignment else other)
    override fun hashCode(): Int = alignment.hashCode()
    override fun toString(): String = alignment.toString()
}
