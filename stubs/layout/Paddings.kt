// Bridge: invented name for androidx.compose.foundation.layout.PaddingKt (same as h1.c_2), hands on to the real functions.
package layout

import androidx.compose.ui.Modifier
import h1.ModifierResult
import h1.c_2

object Paddings {
    /** padding(all). */
    @JvmStatic fun padding(modifier: Modifier, all: Float): ModifierResult = c_2.s(modifier, all)

    /** padding(horizontal, vertical). */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): ModifierResult =
        c_2.t(modifier, horizontal, vertical)
}
