package app.callstate

import com.cyvofen.govchat.core.model.CallFlowState

/**
 * The call in progress, kept outside any screen: its client, ids, video flag, start time and flow
 * state. AdhocCallInfoCollector puts every field back to its idle value when the call state is
 * torn down.
 */
object ActiveCallState {
    @Volatile var client: Any? = null
    @Volatile var callId: String? = null
    @Volatile var peerId: String? = null
    @Volatile var isVideo: Boolean = false
    @Volatile var startTime: Long = 0L
    @Volatile var flowState: CallFlowState = CallFlowState.IDLE
}
