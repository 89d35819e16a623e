/*
 * Accepts a pending incoming call as a coroutine body. If the call state store reports an active
 * P2P call but no offer is held yet, it polls for one every 250 ms for up to 12 seconds. Then,
 * under the view model's call mutex, it takes one of three paths. With no offer it tears the call
 * down. From INCOMING or IDLE it activates the call. From any other state it replies BUSY to the
 * sender. The offer stored on the view model wins over CallSignaling's current offer, and both are
 * cleared once a session starts so the same offer cannot be accepted twice.
 */
package app.call2

import android.util.Log
import app.call.state.NameResolver
import app.call3.CallSession
import app.call3.CallStateStore
import app.calls.AppCore
import app.messaging.CallSignaling
import app.messaging.WebSocketManager2
import app.ui.screen.ComposeScreens
import com.cyvofen.govchat.core.model.CallFlowState
import com.cyvofen.govchat.core.model.SignalType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

class AcceptCallCoroutine(
    private val isVideo: Boolean,
    private val viewModel: CallViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        CallSignaling.getCurrentOffer()
        CallStateStore.hasActiveP2pCall()
        viewModel._callFlow.value.toString()
        val savedPeerName = CallStateStore.p2pPeerName
        // When the store already holds a peer name, the answer action goes to the foreground
        // service before any waiting; it is sent again later with the offer's sender id.
        if (savedPeerName != null) {
            AppCore.startForegroundService(viewModel.appContext(), "ACTION_ANSWER_CALL", savedPeerName, isVideo)
        }
        // Waiting happens only when neither offer source has anything and the store reports an
        // active P2P call; otherwise control goes straight to the locked section.
        if (viewModel.storedIncomingOffer == null && CallSignaling.getCurrentOffer() == null && CallStateStore.hasActiveP2pCall()) {
            // Poll until the OFFER arrives or the wait times out.
            val offerWaitStart = System.currentTimeMillis()
            val pollIntervalMs = 250L
            val offerWaitTimeoutMs = 12000L
            // The loop exits when the stored offer appears, the signaling offer appears, or 12000
            // ms have passed; with no offer at all that is roughly 48 sleeps of 250 ms.
            while (viewModel.storedIncomingOffer == null) {
                if (CallSignaling.getCurrentOffer() != null ||
                    System.currentTimeMillis() - offerWaitStart >= offerWaitTimeoutMs
                ) {
                    break
                }
                delay(pollIntervalMs)
            }
            val totalWaited = System.currentTimeMillis() - offerWaitStart
            // A timeout is only logged; the locked section below still runs and handles the
            // missing offer.
            if (viewModel.storedIncomingOffer == null && CallSignaling.getCurrentOffer() == null) {
                Log.w("CallViewModel", "acceptCall: Timeout ${totalWaited}ms - OFFER jamais re\u00e7ue")
            }
        }

        viewModel.callMutex.withLock {
            viewModel._callFlow.value.toString()
            // The view model's stored offer takes priority; the signaling offer is the fallback.
            val offer = viewModel.storedIncomingOffer ?: CallSignaling.getCurrentOffer()
            // No offer: show an error, reset the store, send the hang-up action, then hold ENDING
            // for 100 ms before returning to IDLE.
            if (offer == null) {
                Log.w("CallViewModel", "acceptCall: Pas d'offre disponible")
                viewModel.mutableUiState.update { it.copy(errorMessage = "Appel perdu") }
                CallStateStore.reset()
                AppCore.startForegroundService(viewModel.appContext(), "ACTION_HANGUP_CALL", null, true)
                viewModel._callFlow.value = CallFlowState.ENDING
                delay(100L)
                viewModel._callFlow.value = CallFlowState.IDLE
            } else if (viewModel._callFlow.value == CallFlowState.INCOMING ||
                viewModel._callFlow.value == CallFlowState.IDLE
            ) {
                // Only INCOMING or IDLE can be accepted; an already ACTIVE or ENDING flow falls
                // through to the busy reply.
                viewModel._callFlow.value = CallFlowState.ACTIVE
                viewModel.currentPeerId = offer.senderId
                // Video UI is prepared if either the local request or the offer asks for video.
                ComposeScreens.loaderInitialized = isVideo || offer.isVideoCall
                val remoteName = NameResolver.resolveName(offer.senderId)
                // The five positional arguments fill the UI state's first five constructor
                // parameters in order, so reordering that class changes what is set here.
                viewModel.mutableUiState.update {
                    it.copy(
                        offer.senderId,
                        remoteName,
                        isVideo,
                        true,
                        false,
                        isLocalVideoEnabled = isVideo,
                    )
                }
                AppCore.startForegroundService(viewModel.appContext(), "ACTION_ANSWER_CALL", offer.senderId, isVideo)
                // A fresh session is built and fed the remote SDP before the offers are cleared,
                // so the offer is still valid while the call starts.
                val appSession = viewModel.resetOutgoingSession()
                appSession.startCall(offer.senderId, offer.sdp, isVideo)
                viewModel.storedIncomingOffer = null
                CallSignaling.incomingOfferState.value = null
                CallStateStore.reset()
                // Registers the new session globally as ACTIVE.
                CallSession.startSession(
                    appSession,
                    offer.senderId,
                    remoteName,
                    isVideo,
                    false,
                    CallFlowState.ACTIVE,
                )
            } else {
                Log.w("CallViewModel", "Impossible d'accepter l'appel, \u00e9tat actuel: ${viewModel._callFlow.value}")
                // Tell the caller we are busy.
                val senderId = offer.senderId
                // BUSY is sent only for a non-blank sender id, with an empty payload.
                if (!senderId.isBlank()) {
                    WebSocketManager2.sendSignal(senderId, SignalType.BUSY.value, "", false)
                }
            }
        }
    }
}
