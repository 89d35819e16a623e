package sharedmediaactions

import app.messages.MessageSelectionViewModel
import app.messages.StorageItem
import app.messages.StorageUiState
import l2.v2_2

/**
 * Selection on a shared item of the shared-content pager ([page] 0 media, 1 documents, 2 links):
 * in selection mode it toggles the item's message id, otherwise it starts a selection with it.
 */
class SharedSelectionAction(
    private val viewModel: MessageSelectionViewModel,
    private val uiState: v2_2<*>,
    private val page: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val id = (item as StorageItem).messageId
        if ((uiState.value as StorageUiState).isSelectionMode) viewModel.toggleSelection(id) else viewModel.startSelection(id)
    }
}
