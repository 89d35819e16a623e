// Bridge: minified name for androidx.compose.foundation.layout.SizeKt, hands on to the real functions.
package h1

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object q1_2 {
    /** FillWholeMaxWidth: Modifier.fillMaxWidth(). */
    @JvmField val a: d0_2 = d0_2(Modifier.fillMaxWidth())

    /** FillWholeMaxHeight: Modifier.fillMaxHeight(). */
    @JvmField val b: d0_2 = d0_2(Modifier.fillMaxHeight())

    /** FillWholeMaxSize: Modifier.fillMaxSize(). */
    @JvmField val c: d0_2 = d0_2(Modifier.fillMaxSize())

    /** size(dp). */
    @JvmStatic fun h(modifier: Modifier, size: Float): ModifierResult = modifierResult(modifier.size(Dp(size)))

    /** height(dp). */
    @JvmStatic fun b(modifier: Modifier, height: Float): ModifierResult = modifierResult(modifier.height(Dp(height)))

    /** width(dp). */
    @JvmStatic fun l(modifier: Modifier, width: Float): ModifierResult = modifierResult(modifier.width(Dp(width)))

    /** size(dp), for Kotlin callers passing whole dp. */
    @JvmStatic fun h(modifier: Modifier, size: Int): ModifierResult = h(modifier, size.toFloat())

    /** height(dp), for Kotlin callers passing whole dp. */
    @JvmStatic fun b(modifier: Modifier, height: Int): ModifierResult = b(modifier, height.toFloat())

    /** width(dp), for Kotlin callers passing whole dp. */
    @JvmStatic fun l(modifier: Modifier, width: Int): ModifierResult = l(modifier, width.toFloat())

    /** heightIn(min, max) with the default mask of heightIn$default (bit 0: min, bit 1: max). */
    @JvmStatic fun d(modifier: Modifier, min: Float, max: Float, mask: Int): ModifierResult =
        modifierResult(
            modifier.heightIn(
                if (mask and 1 != 0) Dp.Unspecified else Dp(min),
                if (mask and 2 != 0) Dp.Unspecified else Dp(max)
            )
        )
}
