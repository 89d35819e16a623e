// Bridge: minified name for androidx.compose.ui.unit.IntSize: the box (packed long in `a`, width in the high half, height in the low half).
package w4

import androidx.compose.ui.unit.IntSize

class r_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is r_2 && a == other.a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = IntSize((a shr 32).toInt(), a.toInt()).toString()
}
