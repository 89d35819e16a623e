/*
 * Starts selection on the view model with the clicked item's string. Mode 0, mode 1 and any other
 * mode value all make this same call.
 */
package app.attachments

import app.messages.MessageSelectionViewModel

internal class StorageItemClickHandler(private val mode: Int, private val viewModel: MessageSelectionViewModel) :
(String) -> Unit{

    override fun invoke(msgItem: String) {
        when (mode) {
            0 -> { viewModel.startSelection(msgItem) }
            1 -> { viewModel.startSelection(msgItem) }
            else -> { viewModel.startSelection(msgItem) }
        }
    }
}
