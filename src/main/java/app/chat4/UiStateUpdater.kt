/*
 * Sets `isDraftLoaded` in the view model's state flow to the given value through one atomic
 * `update`, casting the current state to `ChatUiState`.
 */
package app.chat4

import com.cyvofen.govchat.core.model.ChatUiState
import kotlinx.coroutines.flow.update

internal final class UiStateUpdater(
    private val viewModel: ChatViewModel,
    private val value: Boolean
) {
    suspend fun run() {
        viewModel._uiState.update { (it as ChatUiState).copy(
            isDraftLoaded = value
        ) }
    }
}
