// Bridge: invented name for Color.Companion / ColorKt / RectangleShapeKt: white, withAlpha = copy(alpha = ...), color = Color(long), rectangle = RectangleShape.
package graphics

class ColorUtils private constructor() {
    companion object {
        @JvmField val white: Long = g3.s_2.c
        @JvmField val rectangle: g3.k0 = g3.a0_2.b

        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = g3.s_2.b(alpha, color)

        @JvmStatic
        fun color(argb: Long): Long = g3.a0_2.d(argb)
    }
}
