/*
 * Builds a no-argument callback that launches a coroutine in the given scope to construct a
 * GroupSendJob from the stored request and callback value. Without waiting for that coroutine, it
 * resets the view model when the state flow reports selection mode.
 */
package app.attachments

import app.messages.MessageSelectionViewModel
import app.send.SendRequest
import app.state.BooleanStateFlow
import app.tasks.GroupSendJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StorageRefreshAction(private val scope: CoroutineScope, private val viewModel: MessageSelectionViewModel, private val selectRequest: SendRequest, private val callback: Int, private val disconnectRequest: BooleanStateFlow) :
() -> Unit {

    override fun invoke() {
        scope.launch { GroupSendJob(selectRequest = selectRequest, callback = callback) }
        if (disconnectRequest.value.isSelectionMode) { viewModel.reset() }
    }
}
