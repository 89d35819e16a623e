// Bridge: invented name for the foundation.layout Padding/Spacer facade (same as h1.c_2), hands on to the real functions.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import h1.ModifierResult
import h1.c_2

object LayoutFunctions {
    /** Spacer(modifier), composable. */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = c_2.d(composer, modifier)

    /** padding(all). */
    @JvmStatic fun padding(modifier: Modifier, all: Float): ModifierResult = c_2.s(modifier, all)

    /** padding(all), for callers passing whole dp. */
    @JvmStatic fun padding(modifier: Modifier, all: Int): ModifierResult = c_2.s(modifier, all)

    /** padding(start, top, end, bottom) with the default mask (bits 0..3: start, top, end, bottom). */
    @JvmStatic fun paddingDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): ModifierResult =
        c_2.w(modifier, start, top, end, bottom, mask)

    /** As above, for callers passing a whole-dp start. */
    @JvmStatic fun paddingDefault(modifier: Modifier, start: Int, top: Float, end: Float, bottom: Float, mask: Int): ModifierResult =
        c_2.w(modifier, start.toFloat(), top, end, bottom, mask)
}
