// Bridge: minified name for the R8-merged foundation.layout facade (PaddingKt + SpacerKt + WindowInsetsPadding), hands on to the real functions.
package h1

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object c_2 {
    /** PaddingValues(all). */
    @JvmStatic fun c(all: Float): PaddingValues = LayoutCalls.paddingValues(all)

    /** PaddingValues(all), for Kotlin callers passing whole dp. */
    @JvmStatic fun c(all: Int): PaddingValues = LayoutCalls.paddingValues(all.toFloat())

    /** Spacer(modifier), composable. */
    @JvmStatic fun d(composer: Composer, modifier: Modifier) = LayoutJava.spacer(composer, modifier)

    /** imePadding(). */
    @JvmStatic fun k(modifier: Modifier): ModifierResult = modifierResult(LayoutCalls.imePadding(modifier))

    /** navigationBarsPadding(). */
    @JvmStatic fun n(modifier: Modifier): ModifierResult = modifierResult(LayoutCalls.navigationBarsPadding(modifier))

    /** padding(paddingValues). */
    @JvmStatic fun r(modifier: Modifier, paddingValues: PaddingValues): ModifierResult =
        modifierResult(LayoutCalls.padding(modifier, paddingValues))

    /** padding(all). */
    @JvmStatic fun s(modifier: Modifier, all: Float): ModifierResult = modifierResult(LayoutCalls.padding(modifier, all))

    /** padding(all), for Kotlin callers passing whole dp. */
    @JvmStatic fun s(modifier: Modifier, all: Int): ModifierResult = s(modifier, all.toFloat())

    /** padding(horizontal, vertical). */
    @JvmStatic fun t(modifier: Modifier, horizontal: Float, vertical: Float): ModifierResult =
        modifierResult(LayoutCalls.padding(modifier, horizontal, vertical))

    /** padding(horizontal, vertical) with the default mask. */
    @JvmStatic fun u(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): ModifierResult =
        modifierResult(LayoutCalls.padding(modifier, horizontal, vertical, mask))

    /** padding(start, top, end, bottom). */
    @JvmStatic fun v(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): ModifierResult =
        modifierResult(LayoutCalls.padding(modifier, start, top, end, bottom))

    /** padding(start, top, end, bottom) with the default mask. */
    @JvmStatic fun w(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): ModifierResult =
        modifierResult(LayoutCalls.padding(modifier, start, top, end, bottom, mask))

    /** statusBarsPadding(). */
    @JvmStatic fun x(modifier: Modifier): ModifierResult = modifierResult(LayoutCalls.statusBarsPadding(modifier))
}
