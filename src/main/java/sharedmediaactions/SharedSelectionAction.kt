package sharedmediaactions

import app.attachments.ItemClickAction
import app.attachments.MessageSelectHandler
import app.attachments.StorageItemClickHandler
import app.messages.MessageSelectionViewModel
import app.messages.StorageItem
import app.messages.StorageUiState
import l2.v2_2

/**
 * Selection on a shared item of the shared-content pager ([page] 0 media, 1 documents, 2 links), by
 * the storage row's actions (ItemClickAction hands on the item's message id): in selection mode a
 * tap or long press toggles the item (MessageSelectHandler, the row's tap), otherwise a long press
 * starts a selection with it (StorageItemClickHandler, the row's long press).
 */
class SharedSelectionAction(
    private val viewModel: MessageSelectionViewModel,
    private val uiState: v2_2<*>,
    private val page: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        val state = uiState as v2_2<StorageUiState>
        if (state.value.isSelectionMode) ItemClickAction(MessageSelectHandler(page, viewModel, state), item as StorageItem, 0).invoke()
        else ItemClickAction(StorageItemClickHandler(page, viewModel), item as StorageItem, 1).invoke()
    }
}
