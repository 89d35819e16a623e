package app.ui.error

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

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

    @JvmField
    val a: ComposableLambda = composableLambdaInstance(-1390415531, false, offlineBanner)

    @JvmField
    val b: ComposableLambda = composableLambdaInstance(-1390415530, false, closeIcon)
}
