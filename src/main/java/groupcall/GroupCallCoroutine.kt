/*
 * Runs one of several long-lived tasks, chosen by the integer kind, and each task reads from or
 * writes to shared GroupCallViewModel state. Kind 0 stores an incoming waiting call, rings and
 * vibrates, then starts a job that rings again every 3 s until pendingErrorState is cleared. Kind
 * 8 clears that state when the matching caller hangs up. Kind 1 mirrors the LiveKit session flows
 * into uiState. Kinds 3, 5 and 7 start a leave, and the shared leaving flag stops a second leave
 * from starting.
 */
package groupcall

import androidx.lifecycle.viewModelScope
import audio.CallAudioManager
import com.cyvofen.govchat.core.model.ConnectionState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.messaging.CallSignaling
import app.messaging.GroupCallRepository
import app.session.LiveKitSessionManager
import com.cyvofen.govchat.data.remote.model.GroupCallInfoDTO

class GroupCallCoroutine(
    private val kind: Int,
    private val viewModel: GroupCallViewModel,
) {
    /**
     * Used only by kind 1. It starts as null, so the first CONNECTED emission counts as a new
     * connection.
     */
    private var lastConnectionState: ConnectionState? = null

    /**
     * Kinds 2 and 4 return once completeLeave finishes. The other kinds suspend until their flow
     * ends or the caller is cancelled.
     */
    suspend fun run() {
        when (kind) {
            // The cast throws if the flow emits anything other than a WaitingCallInfo.
            0 -> GroupCallViewModel.callEventsFlow.collect { info ->
                viewModel.pendingErrorState.value = info as WaitingCallInfo
                CallAudioManager.providerFactory
                    .getInstance(viewModel.getApplication())
                    .playWaitingTone()
                viewModel.vibrate()
                // Cancelling before replacing the job keeps one ring loop running per waiting
                // call.
                viewModel.pendingJob?.cancel()
                viewModel.pendingJob = viewModel.viewModelScope.launch {
                    while (viewModel.pendingErrorState.value != null) {
                        delay(3000)
                        // The state is checked again after the delay, so a call cleared mid-wait
                        // does not ring. For example, if it is cleared at 1 s, the loop wakes at 3
                        // s, skips the tone and exits.
                        if (viewModel.pendingErrorState.value != null) {
                            CallAudioManager.providerFactory
                                .getInstance(viewModel.getApplication())
                                .playWaitingTone()
                            viewModel.vibrate()
                        }
                    }
                }
            }

            // combine emits once all five flows have emitted, then again on any change. Each state
            // is copied from the current uiState, so fields outside these five are kept.
            1 -> combine(
                LiveKitSessionManager.connectionState,
                LiveKitSessionManager.participants,
                LiveKitSessionManager.roomInfo,
                LiveKitSessionManager.micEnabled,
                LiveKitSessionManager.cameraEnabled,
            ) { connectionState, participants, speakers, micOn, videoOn ->
                viewModel.uiState.value.copy(
                    connectionState = connectionState,
                    participants = participants,
                    activeSpeakers = speakers.map { it.toString() },
                    isMicEnabled = micOn,
                    isCameraEnabled = videoOn,
                )
            }.collect { state ->
                val wasIdle = lastConnectionState != ConnectionState.CONNECTED
                // With null then CONNECTED, the audio route is set. A participant change while
                // still CONNECTED does not set it. CONNECTED, DISCONNECTED, CONNECTED sets it
                // again.
                lastConnectionState = state.connectionState
                viewModel._uiState.value = state
                if (wasIdle && state.connectionState == ConnectionState.CONNECTED) {
                    // The also block writes isVideo back unchanged and passes the same value to
                    // setAudioRoute.
                    viewModel.setAudioRoute(viewModel.uiState.value.isVideo.also { video ->
                        viewModel._uiState.update { it.copy(isVideo = video) }
                    })
                }
            }

            2 -> viewModel.completeLeave()

            // The event contents are ignored. Any event starts the leave, but only once.
            3 -> LiveKitSessionManager.events.collect { event ->
                if (!viewModel.leaving) {
                    viewModel.leaving = true
                    viewModel._uiState.value = viewModel.uiState.value.copy(isLeaving = true)
                    viewModel.leaveJob = viewModel.viewModelScope.launch {
                        viewModel.completeLeave()
                    }
                }
            }

            4 -> viewModel.completeLeave()

            5 -> GroupCallRepository.signals.collect { groupId ->
                if (groupId == viewModel.uiState.value.groupId && !viewModel.leaving) {
                    viewModel.leaving = true
                    viewModel._uiState.value = viewModel.uiState.value.copy(isLeaving = true)
                    // This path disconnects the session before completeLeave, which the event path
                    // above does not.
                    LiveKitSessionManager.disconnect()
                    viewModel.leaveJob = viewModel.viewModelScope.launch {
                        viewModel.completeLeave()
                    }
                }
            }

            // The cast throws on any other message type. Updates for other groups are dropped.
            6 -> GroupCallRepository.messages.collect { dto ->
                dto as GroupCallInfoDTO
                if (dto.groupId == viewModel.uiState.value.groupId) {
                    viewModel._uiState.value = viewModel.uiState.value.copy(remoteParticipantIds = dto.participants)
                }
            }

            7 -> com.cyvofen.govchat.core.services.CallService.groupHangupFlow.collect { id ->
                if (id == viewModel.uiState.value.groupId && !viewModel.leaving) {
                    // leaveCall is left to handle the leaving flag itself.
                    viewModel.leaveCall()
                }
            }

            8 -> CallSignaling.hangups.collect { fromUserId ->
                val pending = viewModel.pendingErrorState.value
                // Only a one-to-one pending call from this sender is cleared. A pending group call
                // stays.
                if (pending != null && !pending.isGroup && pending.targetId == fromUserId) {
                    viewModel.pendingErrorState.value = null
                    viewModel.pendingJob?.cancel()
                    viewModel.pendingJob = null
                }
            }

            else -> {
                // Relance la sonnerie toutes les 3 s tant qu'un appel est en attente.
                while (viewModel.pendingErrorState.value != null) {
                    // This runs the same loop as kind 0, but inside the caller's coroutine, and
                    // returns once the state is cleared.
                    delay(3000)
                    if (viewModel.pendingErrorState.value != null) {
                        CallAudioManager.providerFactory
                            .getInstance(viewModel.getApplication())
                            .playWaitingTone()
                        viewModel.vibrate()
                    }
                }
            }
        }
    }
}
