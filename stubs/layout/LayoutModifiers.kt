// Bridge: invented name for the foundation.layout Padding/Spacer/insets facade (same as h1.c_2), hands on to the real functions.
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import h1.ModifierResult
import h1.c_2

object LayoutModifiers {
    /** Spacer(modifier), composable. */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = c_2.d(composer, modifier)

    /** The window-insets padding of h1.c_2.x (statusBarsPadding). */
    @JvmStatic fun insetsPadding(modifier: Modifier): ModifierResult = c_2.x(modifier)

    /** padding(paddingValues). */
    @JvmStatic fun padding(modifier: Modifier, paddingValues: PaddingValues): ModifierResult = c_2.r(modifier, paddingValues)

    /** padding(horizontal, vertical). */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): ModifierResult =
        c_2.t(modifier, horizontal, vertical)
}
