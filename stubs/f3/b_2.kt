// Bridge: minified name for androidx.compose.ui.geometry.Offset: the box (packed long in `a`) and its operators on packed longs (g = plus, f = minus, h = times, d = getDistance, c = equals, a = copy of one axis).
package f3

import androidx.compose.ui.geometry.Offset

class b_2(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is b_2 && unpack(a) == unpack(other.a)
    override fun hashCode(): Int = unpack(a).hashCode()
    override fun toString(): String = unpack(a).toString()

    companion object {
        @JvmStatic fun g(first: Long, second: Long): Long = pack(unpack(first) + unpack(second))
        @JvmStatic fun f(first: Long, second: Long): Long = pack(unpack(first) - unpack(second))
        @JvmStatic fun h(scale: Float, offset: Long): Long = pack(unpack(offset) * scale)
        @JvmStatic fun d(offset: Long): Float = unpack(offset).getDistance()
        @JvmStatic fun c(first: Long, second: Long): Boolean = unpack(first) == unpack(second)

        /** copy$default with one value: mask 1 leaves x as it is and sets y, otherwise x is set and y kept. */
        @JvmStatic
        fun a(offset: Long, value: Float, mask: Int): Long {
            val real = unpack(offset)
            return pack(if (mask == 1) real.copy(y = value) else real.copy(x = value))
        }

        private fun unpack(packed: Long): Offset =
            Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

        private fun pack(offset: Offset): Long =
            (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
