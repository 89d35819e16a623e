// Bridge: invented name for androidx.compose.foundation.layout.SizeKt (same as h1.q1_2), hands on to the real functions.
package layout

import androidx.compose.ui.Modifier
import h1.ModifierResult
import h1.d0_2
import h1.q1_2

object PaddingProvider {
    /** fillMaxWidth(). */
    @JvmField val fillMaxWidth: d0_2 = q1_2.a

    /** size(dp). */
    @JvmStatic fun size(modifier: Modifier, size: Float): ModifierResult = q1_2.h(modifier, size)
}
