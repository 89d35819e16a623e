package app.group2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callflow.SuspendingTask
import app.ui.overlay.OverlayScope
import app.ui.setup.StateUpdater
import app.ui.state.StateAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Receives the group name and participant ids and starts creation in the given scope.
 */
class GroupActionLambda(
    private val scope: CoroutineScope,
    private val isCreating: MutableState<Boolean>,
    private val onCreated: () -> Unit,
    private val creationResult: MutableState<*>
) : (String, List<String>) -> Unit {

    override fun invoke(groupName: String, participantIds: List<String>) {
        // The flag is set before launching so the UI shows progress at once. The task receives
        // isCreating along with onCreated and creationResult.
        isCreating.value = true
        scope.launch(
            block = SuspendingTask(3, groupName, participantIds, onCreated, isCreating, creationResult)
        )
    }
}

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
