/*
 * Callback for creating a group: it sets isCreating to true at once, so the UI shows the busy
 * state before the coroutine starts, then launches SuspendingTask with selector 3, handing it the
 * name, participant ids, onCreated and both states.
 */
package app.group2

import androidx.compose.runtime.MutableState
import app.callflow.SuspendingTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroupActionLambda(
    private val scope: CoroutineScope,
    private val isCreating: MutableState<Boolean>,
    private val onCreated: () -> Unit,
    private val creationResult: MutableState<*>
) : (String, List<String>) -> Unit {

    override fun invoke(groupName: String, participantIds: List<String>) {
        isCreating.value = true
        scope.launch(
            block = SuspendingTask(3, groupName, participantIds, onCreated, isCreating, creationResult)
        )
    }
}
