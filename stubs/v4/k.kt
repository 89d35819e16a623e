// Bridge: minified name for the box of androidx.compose.ui.text.style.TextAlign (a value class Java can't box): k(value) holds the real TextAlign in `value`.
package v4

import androidx.compose.ui.text.style.TextAlign

open class k(value: Int) {
    val value: TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }

    /** The same TextAlign, boxed, for Java callers (app.ui.compose.d7_2.b). */
    @get:JvmName("boxed")
    val boxed: TextAlign? get() = value
}
