// Split from src/main/java/app/group2/GroupActionLambda.kt: the file's second function, anchoredBoxContent. No code
// calls it, and app.ui.overlay.OverlayScope, app.ui.setup.StateUpdater and app.ui.state.StateAction exist nowhere
// (nothing shows what the box's state and overlay are; it may be a library composable copied under these names);
// kept here as it stood, not built.
package app.group2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.overlay.OverlayScope
import app.ui.setup.StateUpdater
import app.ui.state.StateAction

/** Box englobant le contenu, suivi de la surcouche. */
fun anchoredBoxContent(
    modifier: Modifier,
    state: MutableState<*>,
    content: @Composable () -> Unit,
    overlay: OverlayScope
): @Composable () -> Unit = {
    Box(
        modifier = x3.y_2.m(modifier, remember { StateUpdater(state, 18) }),
        propagateMinConstraints = true
    ) {
        // The overlay is emitted after the content so it draws on top. propagateMinConstraints
        // passes the box's minimum size to both children.
        content()
        overlay.Overlay(remember { StateAction(state, 2) })
    }
}
