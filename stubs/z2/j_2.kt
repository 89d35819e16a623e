// Bridge: minified name for androidx.compose.ui.Alignment (BiasAlignment); an interface extending it, of() wraps a real alignment.
package z2

import androidx.compose.ui.Alignment

interface j_2 : Alignment {
    companion object {
        @JvmStatic
        fun of(alignment: Alignment): j_2 = alignment as? j_2 ?: AlignmentRef(alignment)
    }
}

internal class AlignmentRef(val alignment: Alignment) : j_2, Alignment by alignment {
    override fun equals(other: Any?): Boolean = alignment == (if (other is AlignmentRef) other.alignment else other)
    override fun hashCode(): Int = alignment.hashCode()
    override fun toString(): String = alignment.toString()
}
