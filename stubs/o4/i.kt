// Bridge: minified name for the box of androidx.compose.ui.text.font.FontStyle (a value class Java can't box): i(value) holds the real FontStyle in `value`.
package o4

import androidx.compose.ui.text.font.FontStyle

class i(value: Int) {
    val value: FontStyle = if (value == 1) FontStyle.Italic else FontStyle.Normal
}
