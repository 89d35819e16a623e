// Bridge: invented name for androidx.compose.ui.Modifier (an interface extending it; z2.r_2 extends it); background = the plain Modifier's background(color, shape).
package z2

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

interface Modifier : androidx.compose.ui.Modifier {
    companion object {
        @JvmStatic
        fun background(color: Long, shape: Shape): r_2 =
            r_2.of(androidx.compose.ui.Modifier.background(Color(color.toULong()), shape))
    }
}
