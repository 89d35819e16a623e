// Bridge: minified name for androidx.compose.ui.text.input.TextFieldValue (a final class whose selection Java can't reach), as a box: a = the text (k4.g_2), b = the selection as a packed TextRange (start high, end low).
package p4

class w_2(@JvmField val a: k4.g_2, @JvmField val b: Long) {
    /** The synthetic constructor with a defaults mask: bit 1 leaves the selection at 0 (bit 2, the composition, is always left out). */
    constructor(text: String, selection: Long, mask: Int) : this(k4.g_2(text), if (mask and 2 != 0) 0L else selection)

    override fun equals(other: Any?): Boolean = other is w_2 && a == other.a && b == other.b
    override fun hashCode(): Int = 31 * a.hashCode() + b.hashCode()
}
