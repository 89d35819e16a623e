/*
 * Answers a given incoming offer while holding the view model's call mutex, first dismantling
 * whatever call is current. It hangs up the previous peer and cancels the watchdog, timer, ring
 * timeout and status collector. It then ends and resets the old session. After that it moves the
 * UI state and call flow to ACTIVE for the offer's sender, starts the foreground service and
 * builds a fresh session from the offer's SDP. Finally it registers that session and clears every
 * pending offer.
 */
package app.call2

import android.util.Log
import app.call.state.NameResolver
import app.call3.CallSession
import app.call3.CallStateStore
import app.calls.AppCore
import app.messaging.CallSignaling
import app.ui.screen.ComposeScreens
import com.cyvofen.govchat.core.model.CallFlowState
import com.cyvofen.govchat.core.model.IncomingOffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

class AnswerCallCoroutine(
    private val viewModel: CallViewModel,
    private val incomingOffer: IncomingOffer,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.callMutex.withLock {
            // The speaker flag stays true for the whole setup and is set back to false 200 ms
            // after it, still inside the lock.
            viewModel.mutableSpeakerOn.value = true
            viewModel.mutableErrorMessage.value = null
            viewModel.cancelWatchdog()

            val endedPeerId = viewModel.currentPeerId
            if (viewModel.callStartTime > 0L && viewModel.uiState.value.isConnected) {
                System.currentTimeMillis()
            }
            // The previous peer is hung up before currentPeerId is overwritten with the new
            // sender.
            if (endedPeerId != null) {
                CallSignaling.hangUp(endedPeerId)
            }

            viewModel.timerJob?.cancel()
            viewModel.timerJob = null
            viewModel.cancelRingTimeout()
            viewModel.statusCollectorJob?.cancel()
            viewModel.statusCollectorJob = null
            viewModel.mutableDuration.value = null
            viewModel.mutableStatusFlag.value = null

            // The old handler is detached first, then ended and reset 100 ms apart; any exception
            // there is only logged, so answering continues even if cleanup fails.
            val oldSession = viewModel.callHandler
            viewModel.callHandler = null
            val cleanupError: Exception? = try {
                oldSession?.endCall()
                delay(100L)
                oldSession?.resetSession()
                null
            } catch (e: Exception) {
                e
            }
            if (cleanupError != null) {
                Log.e("CallViewModel", "Erreur nettoyage WebRTC", cleanupError)
            }

            viewModel.currentPeerId = incomingOffer.senderId

            ComposeScreens.loaderInitialized = incomingOffer.isVideoCall
            val remoteName = NameResolver.resolveName(incomingOffer.senderId)

            // Duration restarts at 0, video and camera follow the offer, and any earlier error is
            // cleared.
            viewModel.mutableUiState.update {
                it.copy(
                    incomingOffer.senderId,
                    remoteName,
                    incomingOffer.isVideoCall,
                    true,
                    false,
                    callDuration = 0L,
                    isVideoEnabled = incomingOffer.isVideoCall,
                    isCameraOn = incomingOffer.isVideoCall,
                    errorMessage = null,
                )
            }
            viewModel._callFlow.value = CallFlowState.ACTIVE

            val appContext = viewModel.appContext()
            AppCore.startForegroundService(
                appContext,
                "ACTION_ANSWER_CALL",
                incomingOffer.senderId,
                incomingOffer.isVideoCall,
            )

            val appSession = viewModel.resetOutgoingSession()
            // Video here comes from the offer alone, unlike AcceptCallCoroutine, which also
            // honours a local video request.
            appSession.startCall(incomingOffer.senderId, incomingOffer.sdp, incomingOffer.isVideoCall)

            CallSession.startSession(
                appSession,
                incomingOffer.senderId,
                remoteName,
                incomingOffer.isVideoCall,
                false,
                CallFlowState.ACTIVE,
            )

            // Offers are cleared only after the session is registered, so a later accept finds
            // nothing left to reuse.
            viewModel.storedIncomingOffer = null
            CallSignaling.incomingOfferState.value = null
            CallStateStore.reset()

            delay(200L)
            viewModel.mutableSpeakerOn.value = false
        }
    }
}
