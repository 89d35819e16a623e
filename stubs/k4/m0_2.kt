// Bridge: minified name for androidx.compose.ui.text.TextRange on its packed long (start in the high half, end in the low half): f = min, e = max, d = length, b = equals, c = R8's class-init marker.
package k4

import androidx.compose.ui.text.TextRange

class m0_2 private constructor() {
    companion object {
        /** R8's class-initialisation marker ($r8$clinit): callers only read it so that TextRange is initialised first. */
        @JvmField val c: Int = TextRange.Zero.let { 0 }

        @JvmStatic fun f(range: Long): Int = unpack(range).min
        @JvmStatic fun e(range: Long): Int = unpack(range).max
        @JvmStatic fun d(range: Long): Int = unpack(range).length
        @JvmStatic fun b(first: Long, second: Long): Boolean = unpack(first) == unpack(second)

        private fun unpack(packed: Long): TextRange = TextRange((packed shr 32).toInt(), packed.toInt())
    }
}
