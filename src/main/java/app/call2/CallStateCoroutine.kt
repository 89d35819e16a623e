/*
 * Groups long-running suspend loops that a caller launches to feed call events into the view
 * model. Most loops forward each item from a repository or signaling flow to a new
 * CallEventCollector, passing a different integer per source. Media events instead go through
 * AdhocCallInfoCollector, which resets all call state. Other loops drive the mini player, tick the
 * call duration each second, repeat an audio reset and vibration while a value is set, and end an
 * unanswered outgoing call. The collect loops return only if their flow completes, and the
 * while(true) loops run until their coroutine is cancelled.
 */
package app.call2

import app.messaging.AdhocCallRepo
import app.messaging.CallSignaling
import app.messaging.GroupCallRepository
import app.notification.NetworkMonitor
import app.notification.ConnectionStatus
import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO
import audio.CallAudioManager
import com.cyvofen.govchat.core.model.CallFlowState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class CallStateCoroutine(private val viewModel: CallViewModel) {

    suspend fun collectParticipantEvents() {
        // A fresh CallEventCollector is built for every item, so nothing carries over between
        // events.
        AdhocCallRepo.participantEventsFlow.collect { roomParticipantsDTO ->
            CallEventCollector(viewModel, 1).emit(roomParticipantsDTO)
        }
    }

    suspend fun collectMediaEvents() {
        // Each item is cast to AdhocCallInfoDTO, and an item of another type throws
        // ClassCastException, which ends this collection.
        AdhocCallRepo.mediaEventsFlow.map { it as AdhocCallInfoDTO }.collect(AdhocCallInfoCollector(viewModel))
    }

    suspend fun collectStatusEvents() {
        AdhocCallRepo.statusEventsFlow.collect { video ->
            CallEventCollector(viewModel, 2).emit(video)
        }
    }

    suspend fun collectErrorEvents() {
        AdhocCallRepo.errorEventsFlow.collect { networkState ->
            CallEventCollector(viewModel, 3).emit(networkState)
        }
    }

    suspend fun collectOffers() {
        CallSignaling.offers.collect { dcVideo ->
            CallEventCollector(viewModel, 0).emit(dcVideo)
        }
    }

    suspend fun collectHangups() {
        CallSignaling.hangups.collect { roomDTO ->
            CallEventCollector(viewModel, 4).emit(roomDTO)
        }
    }

    suspend fun collectBusySignals() {
        CallSignaling.busySignals.collect { networkState ->
            CallEventCollector(viewModel, 5).emit(networkState)
        }
    }

    suspend fun collectCallTimeouts() {
        CallSignaling.callTimeouts.collect { dcVideo ->
            CallEventCollector(viewModel, 6).emit(dcVideo)
        }
    }

    suspend fun collectGroupSignals() {
        GroupCallRepository.signals.collect { groupSignalMessage ->
            CallEventCollector(viewModel, 7).emit(groupSignalMessage)
        }
    }

    suspend fun collectStatusFlag() {
        viewModel.mutableStatusFlag.collect { }
    }

    suspend fun collectUiStateChanges() {
        viewModel.uiState
            .map { it.isConnected }
            .distinctUntilChanged()
            .collect { isConnected ->
                viewModel.updateMiniPlayer(isConnected)
            }
    }

    suspend fun collectConnectionState() {
        NetworkMonitor.connectionState.collect { state ->
            if (state == ConnectionStatus.CONNECTED) {
                CallEventCollector(viewModel, 9).emit(state)
            }
        }
    }

    suspend fun endCallNow() {
        viewModel.endCall(viewModel.getApplication())
    }

    suspend fun updateDuration() {
        val uiStateFlow = viewModel.mutableUiState
        // While connected, callDuration is now minus callStartTime in milliseconds, so a start of
        // 10000 and a current time of 75000 give 65000. The value is recomputed about once a
        // second.
        while (true) {
            if (uiStateFlow.value.isConnected) {
                val currentTime = System.currentTimeMillis()
                val callStartTime = viewModel.callStartTime
                val duration = currentTime - callStartTime
                uiStateFlow.update { it.copy(callDuration = duration) }
            }
            delay(1000L)
        }
    }

    // Keeps resetting audio and vibrating every 3 s while the flow holds a value
    private suspend fun resetWhileSet(flow: StateFlow<*>) {
        // Returns at once if the value is null on entry, and the first reset comes only after 3 s.
        // If the value is set at 0 s and cleared at 4 s, one reset happens at 3 s and the loop
        // exits at 6 s.
        val shouldReset = flow.value != null
        if (shouldReset) {
            delay(3000L)
            while (true) {
                if (flow.value != null) {
                    CallAudioManager.providerFactory.getInstance(viewModel.getApplication()).resetAudioState()
                    viewModel.vibrate()
                }
                if (flow.value == null) {
                    break
                }
                delay(3000L)
            }
        }
    }

    suspend fun resetErrorMessageWhileSet() {
        resetWhileSet(viewModel.mutableErrorMessage)
    }

    suspend fun resetCallerNameWhileSet() {
        resetWhileSet(viewModel.mutableCallerName)
    }

    suspend fun noAnswerTimeout() {
        // After 45 s the call ends only if the flow state is still OUTGOING. In that case "Pas de
        // réponse" is shown for 2 s first, and any other state returns with no action.
        delay(45000L)
        val shouldEndCall = viewModel._callFlow.value == CallFlowState.OUTGOING
        if (!shouldEndCall) {
            return
        }
        viewModel.mutableUiState.update {
            it.copy(
                statusMessage = "Pas de réponse"
            )
        }
        delay(2000L)
        viewModel.endCall(viewModel.getApplication())
    }

}
