/*
 * Routes values from several call-related flows into the state of a CallViewModel, with the event
 * kind fixed when each collector is built. Each emission is cast to the type that kind expects,
 * then either written into the view model's mutable flows or handed to view-model methods, some of
 * them launched in viewModelScope. Several branches also read the shared AdhocCallRepo,
 * CallSignaling and SessionManager singletons. Any kind without its own branch ends the call.
 */
package app.call2

import androidx.lifecycle.viewModelScope

import app.group.GroupRemoteLoader
import app.messaging.AdhocCallRepo
import app.messaging.CallSignaling
import app.call.state.NameResolver
import app.notification.ConnectionStatus
import app.security2.SessionManager
import app.ui.screen.ComposeScreens

import com.cyvofen.govchat.core.model.CallFlowState
import com.cyvofen.govchat.core.model.IncomingOffer
import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.webrtc.VideoTrack

/**
 * Collects the call-related flows of [viewModel]; [kind] selects which event the collected value represents.
 */
class CallEventCollector(val viewModel: CallViewModel, val kind: Int) : FlowCollector<Any?> {
    /**
     * Sets the message, suspends this collector for two seconds, then reinitializes WebRTC. The
     * message is not cleared here, and no further values reach this collector until the delay
     * ends.
     */
    suspend fun showBusyThenReset() {
        viewModel.mutableUiState.update { it.copy(errorMessage = "Correspondant occupé") }
        delay(2000)
        viewModel.initWebRtc(viewModel.appContext())
    }

    /**
     * Each cast is unchecked against the runtime type, so a value of the wrong type throws
     * ClassCastException in the collecting coroutine.
     */
    override suspend fun emit(item: Any?) {
        when (kind) {
            0 -> {
                val incomingOffer = item as IncomingOffer
                // Launching lets emit return at once, so the next offer can be collected while
                // this one is still being handled.
                viewModel.viewModelScope.launch { viewModel.onIncomingOffer(incomingOffer) }
            }
            1 -> {
                val call = item as AdhocCallInfoDTO
                // Outside an active call the status text keeps its current value.
                if (viewModel._callFlow.value == CallFlowState.ACTIVE) {
                    // Everyone except the current peer and ourselves is being added to the call
                    val others = call.participants.filter { participantId ->
                        participantId != viewModel.mutableUiState.value.targetId &&
                            participantId != SessionManager.userId
                    }
                    val names = others.map { NameResolver.resolveName(it) }
                    // For example, two other participants resolving to "A" and "B" give "Ajout de
                    // A, B..."; with nobody left to add (the invitation was declined) the text goes.
                    val nameList = names.joinToString(", ")
                    viewModel.mutableStatusText.value = if (names.isEmpty()) null else "Ajout de " + nameList + "..."
                }
            }
            2 -> {
                val joinedAdhocId = item as String
                // The ad hoc id comes from activeAdhocIdFlow first, then from the active call
                // info. The status clears when no ad hoc call is known or when the ids match.
                val str = AdhocCallRepo.activeAdhocIdFlow.value
                    ?: AdhocCallRepo.activeCallInfoFlow.value?.adhocId
                if (str == null || str == joinedAdhocId) {
                    viewModel.mutableStatusText.value = null
                }
            }
            3 -> {
                val participantLeftId = item as String
                // Applies the same rule as kind 2, comparing the id of the participant who left
                // with the ad hoc id.
                val str2 = AdhocCallRepo.activeAdhocIdFlow.value
                    ?: AdhocCallRepo.activeCallInfoFlow.value?.adhocId
                if (str2 == null || str2 == participantLeftId) {
                    viewModel.mutableStatusText.value = null
                }
            }
            4 -> {
                val peerId = item as String
                // A hang-up from the current peer is acted on only while mutableSpeakerOn is
                // false.
                if (peerId == viewModel.currentPeerId) {
                    if (!viewModel.mutableSpeakerOn.value) {
                        val adhocId = AdhocCallRepo.activeAdhocIdFlow.value
                        if (adhocId != null) {
                            // Leaving runs on the IO dispatcher without being awaited, so the
                            // status clears before the leave finishes.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                AdhocCallRepo.leaveCall(adhocId)
                            }
                            viewModel.mutableStatusText.value = null
                        }
                        viewModel.viewModelScope.launch { viewModel.onPeerHungUp() }
                    }
                } else if (peerId == CallSignaling.incomingOfferState.value?.senderId) {
                    viewModel.cancelWatchdog()
                    viewModel.mutableConnectWarning.value = null
                }
            }
            5 -> {
                // Kinds 5 and 6 ignore the emitted value.
                showBusyThenReset()
            }
            6 -> {
                // A new CallStateCoroutine is built for each emission.
                CallStateCoroutine(viewModel).noAnswerTimeout()
            }
            7 -> {
                val groupId = item as String
                val callerName = viewModel.mutableCallerName
                val current = callerName.value
                // The caller is cleared only for a matching group. The cleanup job is also
                // cancelled and dropped so it can no longer run.
                if (current != null && current.groupId == groupId) {
                    callerName.value = null
                    viewModel.cleanupJob?.cancel()
                    viewModel.cleanupJob = null
                }
            }
            8 -> {
                val status = item as Boolean
                // For example, false with no track in mutableStatusFlag gives false, and false
                // with a track gives true.
                ComposeScreens.loaderInitialized = status || viewModel.mutableStatusFlag.value != null
            }
            9 -> {
                val status2 = item as ConnectionStatus
                val isConnected = status2 == ConnectionStatus.CONNECTED
                // On disconnect isConnecting becomes true. On connect it keeps its value, so a
                // true value stays true until something else clears it.
                viewModel.mutableUiState.update { currentState2 ->
                    currentState2.copy(
                        isConnecting = if (!isConnected) true else currentState2.isConnecting,
                        isConnected = isConnected
                    )
                }
                // The error message changes only for outgoing calls.
                if (!isConnected && viewModel.isOutgoing.value) {
                    viewModel.mutableUiState.update { it.copy(errorMessage = "Connexion Internet instable...") }
                } else if (isConnected && viewModel.isOutgoing.value) {
                    viewModel.mutableUiState.update { it.copy(errorMessage = null) }
                }
            }
            10 -> {
                val videoTrack3 = item as VideoTrack
                // Kinds 10 and 11 need a non-null track. Kinds 14 and 15 also accept null, which
                // clears the flow.
                viewModel.mutableLocalVideoTrack.value = videoTrack3
            }
            11 -> {
                val videoTrack2 = item as VideoTrack
                viewModel.mutableStatusFlag.value = videoTrack2
            }
            12 -> {
                val isBusy = item as Boolean
                viewModel.mutableBusy.value = isBusy
            }
            13 -> {
                // Kind 13 ignores the emitted value.
                viewModel.endCall(viewModel.appContext())
            }
            14 -> {
                val videoTrack5 = item as VideoTrack?
                viewModel.mutableLocalVideoTrack.value = videoTrack5
            }
            15 -> {
                val videoTrack4 = item as VideoTrack?
                viewModel.mutableStatusFlag.value = videoTrack4
            }
            16 -> {
                val blocked = item as Boolean
                viewModel.mutableBusy.value = blocked
            }
            else -> {
                // Every kind not listed above, negative ones included, ends the call.
                viewModel.endCall(viewModel.appContext())
            }
        }
    }
}
