/*
 * Handles each ad hoc call info item from a flow by tearing down all call state, then passing the
 * item on to the view model's event stream. The teardown runs in a fixed order. It first clears
 * the view model's UI, timer and signaling fields. It then releases the WebRTC session on the IO
 * dispatcher and resets the UI flows and stores. After that it stops the group call service,
 * clears the shared CallSession fields and cancels notification 101. The DTO is emitted last, so
 * observers receive it only after the state is idle.
 */
package app.call2

import app.call3.CallSession
import app.call3.CallStateStore
import app.calls.AppCore
import app.messaging.CallSignaling
import com.cyvofen.govchat.core.model.CallFlowState
import com.cyvofen.govchat.core.model.CallUiState
import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.notification2.CallNotifications

class AdhocCallInfoCollector(
    private val viewModel: CallViewModel
) : FlowCollector<AdhocCallInfoDTO> {

    /**
     * Delegates to handleAdhocCall, so collecting a flow with this object runs the full reset for
     * every item, one after another.
     */
    override suspend fun emit(value: AdhocCallInfoDTO) = handleAdhocCall(value)

    suspend fun handleAdhocCall(dto: AdhocCallInfoDTO) {
        // UI safe reset
        viewModel.mutableStatusText.value    = null
        viewModel.cancelRingTimeout()
        // Timers
        viewModel.timerJob?.cancel();   viewModel.timerJob   = null
        // Zero is the start time that updateDuration subtracts from the current time while the
        // call is connected.
        viewModel.callStartTime = 0L
        viewModel.statusCollectorJob?.cancel();  viewModel.statusCollectorJob  = null
        viewModel.mutableErrorMessage.value  = null
        // Signaling
        viewModel.storedIncomingOffer = null
        viewModel.currentPeerId  = null
        // The peer id is held in two places, so both are cleared.
        CallSignaling.currentPeerId = null
        viewModel.mutableVideoOn.value       = false
        viewModel.mutableStatusFlag.value    = null
        // WebRTC
        val session = viewModel.callHandler
        // The field is cleared before the release so no other code reaches a session being torn
        // down; ending the call and resetting the session run on IO.
        viewModel.callHandler = null
        withContext(Dispatchers.IO) {
            session?.let {
                PeerConnectionManager.releaseSession(it)
                it.resetSession()
            }
        }
        // UI flows
        viewModel.mutableUiState.value = CallUiState()
        CallStateStore.reset()
        CallSignaling.reset()
        // Services
        AppCore.stopGroupCall(viewModel.getApplication())
        // Call state
        CallSession.callHandler = null
        CallSession.targetId = null
        CallSession.targetName = null
        CallSession.isVideoCall = false
        CallSession.lastUpdate = 0L
        // The flow state becomes IDLE, which makes noAnswerTimeout skip ending the call if it
        // fires later.
        CallSession.callFlowState = CallFlowState.IDLE
        // Notifs
        CallNotifications.cancelNotification(viewModel.getApplication(), 101)

        // Enfin, propager l’évènement UI
        viewModel.mutableEvents.emit(dto)
    }
}
