/*
 * Toggles a message id's selection on the view model, but only while the state flow's current
 * value reports selection mode. Mode 0, mode 1 and every other mode value take this same path.
 */
package app.attachments

import app.messages.MessageSelectionViewModel
import app.messages.StorageUiState
import l2.v2_2

internal class MessageSelectHandler(private val mode: Int, private val viewModel: MessageSelectionViewModel, private val stateFlow: v2_2<StorageUiState>) :
(String) -> Unit {

    override fun invoke(msgId: String) {
        when (mode) {
            0 -> { if (stateFlow.value.isSelectionMode) { viewModel.toggleSelection(msgId) } }
            1 -> { if (stateFlow.value.isSelectionMode) { viewModel.toggleSelection(msgId) } }
            else -> { if (stateFlow.value.isSelectionMode) { viewModel.toggleSelection(msgId) } }
        }
    }
}
