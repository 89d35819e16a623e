package app.chat4

import com.cyvofen.govchat.ui.common.BlockEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Listens to global block state changes and updates the UI state immediately if the blocked contact
 * matches the currently active conversation.
 */
internal class BlockStateCollector(private val viewModel: ChatViewModel) : FlowCollector<BlockEvent.BlockChanged> {
    override suspend fun emit(value: BlockEvent.BlockChanged) {
        // Events for any other contact are ignored.
        if (value.contactId == viewModel.currentChatId) {
            // Blocking closes the menu and unblocking reopens it.
            viewModel._uiState.update { it.copy(isMenuOpen = !value.isBlocked, isBlocked = value.isBlocked) }
        }
    }
}
