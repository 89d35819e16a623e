/*
 * Runs one call action on a CallViewModel, chosen by variant: 2 answers the waiting offer, 3
 * declines it through CallSignaling, and any other value above 3 or below 0 ends an active call
 * through the foreground service. Each path checks its state for null first, so a second
 * invocation after the state is cleared does nothing.
 */
package app.call

import androidx.lifecycle.viewModelScope
import app.call2.AnswerCallCoroutine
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
            // Kinds 0 and 1 (set isIncoming, which is derived from the call flow) are built by no code.
            0, 1 -> throw IllegalStateException("CallAction kind $variant is not built")
            2 -> {
                val offer = viewModel.waitingOffer.value
                if (offer != null) {
                    // The offer is read now and handed to the coroutine, which runs in
                    // viewModelScope and is cancelled with the view model.
                    viewModel.viewModelScope.launch(block = AnswerCallCoroutine(viewModel, offer))
                }
            }
            3 -> {
                val v = viewModel
                val offer = v.waitingOffer.value
                if (offer != null) {
                    // The hang-up goes to the offer's sender before the offer is cleared and the
                    // watchdog stopped.
                    CallSignaling.hangUp(offer.senderId)
                    v.waitingOffer.value = null
                    v.cancelWatchdog()
                }
            }
            else -> {
                val v = viewModel
                // The caller name is cleared and the cleanup job cancelled before the service is
                // asked to hang up, so a repeat call is skipped.
                if (v.mutableCallerName.value != null) {
                    v.mutableCallerName.value = null
                    v.cleanupJob?.cancel()
                    v.cleanupJob = null
                    AppCore.startForegroundService(v.appContext(), "ACTION_HANGUP_CALL", null, true)
                }
            }
        }
    }
}
