// Bridge: invented name for androidx.compose.ui.graphics.Color.Companion: WHITE/BLACK/TRANSPARENT as raw longs, withAlpha = copy(alpha = ...) (g3.s_2).
package graphics

class ColorValues private constructor() {
    companion object {
        @JvmField val WHITE: Long = g3.s_2.c
        @JvmField val BLACK: Long = g3.s_2.b
        @JvmField val TRANSPARENT: Long = g3.s_2.f

        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = g3.s_2.b(alpha, color)
    }
}
