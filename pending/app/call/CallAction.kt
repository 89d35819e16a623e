package app.call

import androidx.lifecycle.viewModelScope
import app.call2.CallViewModel
import app.messaging.CallSignaling
import app.calls.AppCore
import kotlinx.coroutines.launch

class CallAction(
    val viewModel: CallViewModel,
    val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                viewModel.isIncoming.value = true
            }
            1 -> {
                viewModel.isIncoming.value = false
            }
            2 -> {
                val offer = viewModel.incomingOffer.value
                // Does nothing when no offer is pending.
                if (offer != null) {
                    viewModel.viewModelScope.launch(block = AnswerCallCoroutine(viewModel, offer, null))
                }
            }
            3 -> {
                val v = viewModel
                val offer = v.incomingOffer.value
                // The hang-up goes to the offer's sender. The offer is then cleared and the
                // watchdog cancelled.
                if (offer != null) {
                    CallSignaling.hangUp(offer.senderId)
                    v.incomingOffer.value = null
                    v.cancelWatchdog()
                }
            }
            else -> {
                val v = viewModel
                // Acts only while a caller name is set, and clears it before ending the call.
                if (v.mutableCallerName.value != null) {
                    v.mutableCallerName.value = null
                    v.cleanupJob?.cancel()
                    v.cleanupJob = null
                    AppCore.endCall(v.context)
                }
            }
        }
    }
}
