// Bridge: minified name for androidx.compose.ui.graphics.SolidColor (a final class with a private constructor): holds the real SolidColor made from the raw colour long, in `brush`.
package g3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class q0_2(color: Long) {
    val brush: SolidColor = SolidColor(Color(color.toULong()))
}
