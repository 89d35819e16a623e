// Bridge: minified name for androidx.compose.ui.text.AnnotatedString, as the box p4.w_2 keeps: its text in `b`.
package k4

class g_2(@JvmField val b: String) {
    override fun equals(other: Any?): Boolean = other is g_2 && b == other.b
    override fun hashCode(): Int = b.hashCode()
    override fun toString(): String = b
}
