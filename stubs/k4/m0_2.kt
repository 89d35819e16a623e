// Bridge: minified name for androidx.compose.ui.text.TextRange on its packed long (start in the high half, end in the low half): f = min, e = max, d = length, b = equals, c = Zero.
package k4

import androidx.compose.ui.text.TextRange

class m0_2 private constructor() {
    companion object {
        @JvmField val c: Long = pack(TextRange.Zero)

        @JvmStatic fun f(range: Long): Int = unpack(range).min
        @JvmStatic fun e(range: Long): Int = unpack(range).max
        @JvmStatic fun d(range: Long): Int = unpack(range).length
        @JvmStatic fun b(first: Long, second: Long): Boolean = unpack(first) == unpack(second)

        private fun unpack(packed: Long): TextRange = TextRange((packed shr 32).toInt(), packed.toInt())
        private fun pack(range: TextRange): Long = (range.start.toLong() shl 32) or (range.end.toLong() and 0xFFFFFFFFL)
    }
}
