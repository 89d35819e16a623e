// Bridge: invented name for ColorKt / RectangleShapeKt: color = Color(long), rectangle/RECTANGLE = RectangleShape.
package graphics

class ColorConstants private constructor() {
    companion object {
        @JvmField val rectangle: g3.k0 = g3.a0_2.b
        @JvmField val RECTANGLE: g3.k0 = g3.a0_2.b

        @JvmStatic
        fun color(argb: Long): Long = g3.a0_2.d(argb)
    }
}
