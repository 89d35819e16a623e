/*
 * Runs a deferred action chosen by kind; only kind 12 is handled, and every other kind throws
 * IllegalStateException. Kind 12 handles leaving a group. It posts a user message when the current
 * user owns the group or the network is down, and otherwise launches GroupActionContinuation with
 * the success callback.
 */
package app.tasks

import androidx.lifecycle.viewModelScope
import app.group.GroupDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.error.GroupActionContinuation
import app.notification.NetworkMonitor

class DispatchingTask(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            12 -> {
                val viewModel = first as GroupDetailsViewModel
                val onSuccess = second as Function0<Unit>
                val uiState = viewModel.uiState
                // The owner check comes first, so an owner gets the owner message even while
                // offline.
                if (uiState.value.isCurrentUserOwner) {
                    uiState.update { it.copy(userMessage = "Le proprietaire ne peut pas quitter le groupe") }
                } else {
                    if (!NetworkMonitor.isNetworkAvailable) {
                        uiState.update { it.copy(userMessage = "Pas de connexion reseau") }
                    } else {
                        // The work runs on Dispatchers.IO in viewModelScope, so it is cancelled
                        // along with the view model, and invoke returns before it finishes.
                        // onSuccess is handed to the continuation rather than called here.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = GroupActionContinuation(viewModel, onSuccess, null, 3) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                }
                Unit
            }
            // Kinds 0 to 11, 13 to 28 and the default, with the three constructors that build them, are in
            // pending/app/tasks/DispatchingTaskLibraryCopies.kt.
            else -> throw IllegalStateException("DispatchingTask kind $kind is not built")
        }
    }
}
