package app.ui.error

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Fixed composable contents of ErrorScreens, built once: [a] the offline banner that
 * ErrorOverlayHost slides in (AnimatedVisibility content), [b] the close icon of InlineErrorBar's
 * close button (IconButton content).
 */
object c_2 {
    private val offlineBanner: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorScreens.OfflineBanner(0, l2.r_2.wrap(currentComposer))
    }

    private val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }

    // The two contents are Compose's own lambdas already; t2.e_2 gives them the FunctionN face that
    // AnimatedVisibility and IconButton call.
    @JvmField
    val a: t2.e_2 = t2.e_2(false, -1390415531, offlineBanner)

    @JvmField
    val b: t2.e_2 = t2.e_2(false, -1390415530, closeIcon)
}
