package app.call3

import app.webrtc.session.WebRtcSessionManager
import com.cyvofen.govchat.core.model.CallFlowState
import kotlinx.coroutines.flow.MutableStateFlow

object CallSession {
    /**
     * The handler each call starts with (startSession), so a view model can follow it. Clearing
     * [callHandler] doesn't reach it: a view model ending its call still holds the handler it ends.
     */
    val handlerFlow = MutableStateFlow<WebRtcSessionManager?>(null)

    @Volatile
    var callHandler: WebRtcSessionManager? = null

    @Volatile
    var targetId: String? = null

    @Volatile
    var targetName: String? = null

    @Volatile
    var isVideoCall: Boolean = false

    @Volatile
    var lastUpdate: Long = 0

    @Volatile
    var callFlowState: CallFlowState = CallFlowState.IDLE

    fun startSession(
        callHandler: WebRtcSessionManager?,
        targetId: String,
        targetName: String,
        isVideoCall: Boolean,
        isIncoming: Boolean,
        flowState: CallFlowState,
    ) {
        // Each field is written on its own, so a reader on another thread may briefly see some
        // fields from the new call and some from the old one.
        this.callHandler = callHandler
        handlerFlow.value = callHandler
        this.targetId = targetId
        this.targetName = targetName
        this.isVideoCall = isVideoCall
        this.callFlowState = flowState
        flowState.toString()
    }

    /** Forgets the call once it has ended: every field returns to its start value. */
    @JvmStatic
    fun clear() {
        callHandler = null
        targetId = null
        targetName = null
        isVideoCall = false
        lastUpdate = 0
        callFlowState = CallFlowState.IDLE
    }
}
