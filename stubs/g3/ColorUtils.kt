// Bridge: invented name for androidx.compose.ui.graphics.Color.Companion; defaultColor = Color.White as a raw long (the on-colour the theme gives its primary, secondary and error).
package g3

class ColorUtils private constructor() {
    companion object {
        @JvmField val defaultColor: Long = s_2.c
    }
}
