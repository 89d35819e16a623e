// Bridge: invented name for androidx.compose.foundation.layout.SizeKt (same as h1.q1_2), hands on to the real functions.
package layout

import androidx.compose.ui.Modifier
import h1.ModifierResult
import h1.d0_2
import h1.q1_2

object Sizes {
    /** fillMaxWidth(). */
    @JvmField val fillMaxWidth: d0_2 = q1_2.a

    /** fillMaxSize(). */
    @JvmField val fillMaxSize: d0_2 = q1_2.c

    /** size(dp). */
    @JvmStatic fun size(modifier: Modifier, size: Float): ModifierResult = q1_2.h(modifier, size)

    /** size(dp), for callers passing whole dp. */
    @JvmStatic fun size(modifier: Modifier, size: Int): ModifierResult = q1_2.h(modifier, size)

    /** width(dp). */
    @JvmStatic fun width(modifier: Modifier, width: Float): ModifierResult = q1_2.l(modifier, width)

    /** width(dp), for callers passing whole dp. */
    @JvmStatic fun width(modifier: Modifier, width: Int): ModifierResult = q1_2.l(modifier, width)

    /** height(dp). */
    @JvmStatic fun height(modifier: Modifier, height: Float): ModifierResult = q1_2.b(modifier, height)

    /** height(dp), for callers passing whole dp. */
    @JvmStatic fun height(modifier: Modifier, height: Int): ModifierResult = q1_2.b(modifier, height)
}
