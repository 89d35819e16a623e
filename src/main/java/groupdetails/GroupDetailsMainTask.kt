package groupdetails

import app.group.GroupDetailsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The main-thread step of CoroutineBlock kind 13 when loading the group details fails: kind 0 when
 * the group was not found, kind 1 when loading threw. Both end the loading state; the code holds
 * no message text for either, so userMessage is left as it is.
 */
class GroupDetailsMainTask(
    private val viewModel: GroupDetailsViewModel,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.uiState.update { it.copy(isLoading = false) }
    }
}
