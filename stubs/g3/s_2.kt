// Bridge: minified name for androidx.compose.ui.graphics.Color (merged with its Companion): b/c/f/g = Black/White/Transparent/Unspecified as raw longs, b(alpha, color) = copy(alpha = ...).
package g3

import androidx.compose.ui.graphics.Color

class s_2 private constructor() {
    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val f: Long = Color.Transparent.value.toLong()
        @JvmField val g: Long = Color.Unspecified.value.toLong()

        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
