/*
 * Starts either a one-to-one outgoing call or a group call, chosen by kind; payload carries a
 * Context for the first and a group name for the second. The outgoing path runs under the view
 * model's hangup mutex, moves the flow from IDLE to OUTGOING, fills the UI state, starts the
 * foreground service and session, and arms a no-answer timer. The group path asks the repository
 * to start the call, gathers members from the API or local storage, distributes a shared key and
 * connects the session.
 */
package app.call2

import android.content.Context
import android.util.Log
import app.calls.AppCore
import app.call3.CallSession
import app.chat.store.SecureDatabase
import app.messaging.GroupCallRepository
import app.call.state.NameResolver
import app.ui.screen.ComposeScreens
import com.cyvofen.govchat.core.model.CallFlowState
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO
import com.cyvofen.govchat.security.protocol.CallE2EEKeyManager
import groupcall.GroupCallViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import androidx.lifecycle.viewModelScope
import app.storage.CloseHelper
import app.util.LogUtils

class CallStartCoroutine(
    private val kind: Int,
    private val targetId: String,
    private val withVideo: Boolean,
    private val payload: Any,
    private val ownerRef: CallViewModel?,
    private val contextRef: GroupCallViewModel?,
) {

    suspend fun run() {
        when (kind) {
            // Kind 0 needs ownerRef and a Context payload; any other kind needs contextRef and a
            // String payload, or the !! or the cast throws.
            0 -> startOutgoing(ownerRef!!, targetId, withVideo, payload as Context)
            else -> startGroup(contextRef!!, targetId, withVideo, payload as String)
        }
    }

    private suspend fun startOutgoing(viewModel: CallViewModel, calleeId: String, withVideo: Boolean, context: Context) {
        // Holding hangupMutex keeps the IDLE check and the switch to OUTGOING atomic against other
        // holders of the same mutex, so two concurrent starts cannot both pass.
        viewModel.hangupMutex.withLock {
            val currentState = viewModel._callFlow.value
            // Any state other than IDLE only logs a warning, so a start during an existing call is
            // ignored.
            if (currentState == CallFlowState.IDLE) {
                viewModel._callFlow.value = CallFlowState.OUTGOING
                viewModel.currentPeerId = calleeId
                ComposeScreens.loaderInitialized = withVideo
                val peerName = NameResolver.resolveName(calleeId)
                viewModel.mutableUiState.update { it.copy(
                    targetId = calleeId,
                    targetName = peerName,
                    isVideoCall = withVideo,
                    isOutgoingCall = true,
                    isConnected = false,
                    isLocalVideoEnabled = withVideo
                ) }
                // The remote side's video-enabled flag (CallEventCollector kinds 12/16)
                viewModel.mutableBusy.value = withVideo
                // This one session object is used for the call start and the CallSession
                // registration below.
                val capturedSession = viewModel.resetOutgoingSession()
                AppCore.startForegroundService(context, "ACTION_START_OUTGOING_CALL", calleeId, withVideo)
                capturedSession.startIncomingCall(calleeId, withVideo)
                viewModel.ringTimeoutJob?.cancel()
                // Cancelling the previous job first leaves at most one no-answer timeout running.
                viewModel.ringTimeoutJob = viewModel.viewModelScope.launch { CallStateCoroutine(viewModel).noAnswerTimeout() }
                CallSession.startSession(capturedSession, calleeId, peerName, withVideo, true, CallFlowState.OUTGOING)
            } else {
                Log.w("CallViewModel", "Impossible de démarrer un appel, état actuel: $currentState")
            }
        }
    }

    private suspend fun startGroup(viewModel: GroupCallViewModel, groupId: String, withVideo: Boolean, groupName: String) {
        GroupCallRepository.startCall(groupId, withVideo)
            .onSuccess { response ->
                viewModel.e2eeKeyId = response.roomName
                // Fall back to the locally stored member list when the API call fails
                val members = try {
                    RestClient.api.getGroupMembers(groupId)
                } catch (e: Exception) {
                    // Any exception falls back here. A missing database or group row yields an
                    // empty member list.
                    loadMembersFromDatabase(groupId)
                }
                val sharedKey = CallE2EEKeyManager.distributeKey(response.roomName, members)
                // lkUrl and token are asserted non-null, so a success response without them throws
                // here.
                viewModel.callSession.connect(response.lkUrl!!, response.token!!, withVideo, sharedKey)
                AppCore.startGroupCall(viewModel.getApplication(), groupId, groupName, withVideo)
            }
            .onFailure { error ->
                LogUtils.logError("Erreur démarrage: ", error.message, "GroupCallVM")
                // The error message is copied into the UI state before the view model's state is
                // reset.
                viewModel._uiState.value = viewModel.uiState.value.copy(error = error.message)
                viewModel.resetState()
            }
    }

    /**
     * Returns the members of the first groups row matching groupId, or an empty list when the
     * database is unavailable, no row matches or the parsed info has no members.
     */
    private fun loadMembersFromDatabase(groupId: String): List<String> {
        val database = SecureDatabase.getDatabase() ?: return emptyList()
        val cursor = database.query(
            "\"groups\"",
            null,
            "group_id=?",
            arrayOf(groupId),
            null,
            null,
            null
        )
        var dto: GroupInfoDTO? = null
        // use closes the cursor even when reading throws.
        cursor.use { current ->
            if (current.moveToFirst()) {
                dto = CloseHelper.readGroupInfo(current)
            }
        }
        return dto?.members ?: emptyList()
    }
}
