// Bridge: invented name for androidx.compose.ui.graphics.Color (its statics): white as a raw long, withAlpha = copy(alpha = ...) (g3.s_2).
package graphics

class ColorValue private constructor() {
    companion object {
        @JvmField val white: Long = g3.s_2.c

        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = g3.s_2.b(alpha, color)
    }
}
