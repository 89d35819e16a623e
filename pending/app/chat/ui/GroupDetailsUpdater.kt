package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.group.GroupDetailsViewModel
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
        // Starts the list task only when every condition holds and there is something to show
        if (enabled && loaded.value && ChatPermissions.canScroll(scrollState) && items.isNotEmpty()) scope.launch(block = ListScrollTask(listState, null, 1))
    }

    suspend fun update(
        viewModel: GroupDetailsViewModel,
        details: GroupInfoDTO,
        error: List<String>,
        status: String,
        result: List<String>,
        loading: Boolean
    ) {
        // MutableStateFlow.update may rerun this lambda when writes race, so it must stay free of
        // side effects. The sixth field is always reset to false.
        viewModel._uiState.update { state ->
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
