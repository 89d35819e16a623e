package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.group.GroupDetailsViewModel
import com.cyvofen.govchat.core.model.ContactUI
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object GroupDetailsUpdater {
    /**
     * Short-circuits: when enabled is false the other flags are never read, and an empty list
     * never launches the task.
     */
    fun launchIfNeeded(
        enabled: Boolean,
        items: List<*>,
        scope: CoroutineScope,
        loaded: MutableState<Boolean>,
        scrollState: State<Boolean>,
        listState: LazyListState
    ) {
        // Starts the list task only when every condition holds and there is something to show:
        // as o_2 (ChatScreenLambdas) does, it scrolls the bottom-up list to its latest item, index 0.
        if (enabled && loaded.value && scrollState.value && items.isNotEmpty()) scope.launch { listState.animateScrollToItem(0) }
    }

    /**
     * Applies a loaded group (CoroutineBlock kind 13): error holds the members, status the group
     * id, result the contacts that can be added, and loading whether the current user owns it.
     */
    suspend fun update(
        viewModel: GroupDetailsViewModel,
        details: GroupInfoDTO,
        error: List<ContactUI>,
        status: String,
        result: List<ContactUI>,
        loading: Boolean
    ) {
        // MutableStateFlow.update may rerun this lambda when writes race, so it must stay free of
        // side effects. The sixth field is always reset to false.
        viewModel.uiState.update { state ->
            state.copy(
                status,
                details.name,
                error.size,
                error,
                result,
                false,
                loading
            )
        }
    }
}
