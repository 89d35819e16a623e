// Bridge: invented name for androidx.compose.ui.graphics.ColorKt: colorOf = Color(long) as a raw long.
package g3

class ColorConstants private constructor() {
    companion object {
        @JvmStatic
        fun colorOf(argb: Long): Long = a0_2.d(argb)
    }
}
