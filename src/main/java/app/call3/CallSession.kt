package app.call3

import app.webrtc.session.WebRtcSessionManager
import com.cyvofen.govchat.core.model.CallFlowState
import kotlinx.coroutines.flow.MutableStateFlow

object CallSession {
    /** The current call's handler as a flow, so a view model can follow it being set or cleared. */
    val handlerFlow = MutableStateFlow<WebRtcSessionManager?>(null)

    var callHandler: WebRtcSessionManager?
        get() = handlerFlow.value
        set(value) { handlerFlow.value = value }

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
