package groupcall

import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The call the user is in, and the incoming group calls that arrive meanwhile. CallFlowCollector
 * kind 2 reports an adhoc call it opens (onAdhocCall); while a call is active, an incoming group
 * call is handed on through incomingCallEvents instead of opening the incoming-call screen.
 */
object IncomingCallManager {
    private val _activeCall = MutableStateFlow<AdhocCallInfoDTO?>(null)

    /** The adhoc call last opened through onAdhocCall, or null before any. */
    val activeCall: StateFlow<AdhocCallInfoDTO?> = _activeCall.asStateFlow()

    /**
     * Incoming group calls during an active call (isGroup, groupId, group name, caller, video:
     * the shape CallFlowCollector builds). tryEmit drops an event when the buffer is full.
     */
    val incomingCallEvents = MutableSharedFlow<WaitingCallInfo>(extraBufferCapacity = 1)

    fun onAdhocCall(dto: AdhocCallInfoDTO) {
        _activeCall.value = dto
    }
}
