/*
 * Acts as a one-argument callback on CallViewModel. Variant 0 takes a list of ids and launches
 * work on the IO dispatcher for the current target. Other variants take a Boolean, record it with
 * CallStateStore.acceptCall and set muted to that same value.
 */
package app.call

import app.call2.CallViewModel
import app.call3.CallStateStore
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParticipantAction(
    val viewModel: CallViewModel,
    val variant: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                val ids = arg as List<*>
                val v = viewModel
                val targetId = v.uiState.value.targetId
                // A blank target, such as empty or only spaces, or an empty list launches nothing.
                if (!targetId.isBlank() && ids.isNotEmpty()) {
                    v.viewModelScope.launch(Dispatchers.IO, block = CoroutineBlock(ids, v, targetId, null, 7))
                }
            }
            else -> {
                val accepted = arg as Boolean
                // The same flag is used for both calls, so true accepts and also mutes.
                CallStateStore.acceptCall(accepted)
                viewModel.setMuted(accepted)
            }
        }
    }
}
