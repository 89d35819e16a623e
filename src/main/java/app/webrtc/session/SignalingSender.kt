/*
 * Forwards local WebRTC signaling output to one peer through WebSocketManager2. Branch 0
 * serializes an ICE candidate and, if sendSignal reports failure, queues it in
 * CallSignaling.pendingSignals. Any other branch sends a session description as OFFER or ANSWER
 * according to its type, without buffering.
 */
package app.webrtc.session

import android.util.Log
import app.messaging.CallSignaling
import app.messaging.WebSocketManager2
import com.cyvofen.govchat.core.model.SignalType
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * Sends local ICE candidates (branch 0) and session descriptions
 * (any other branch) to [targetId].
 */
internal class SignalingSender(
    private val manager: WebRtcSessionManager,
    private val targetId: String,
    private val branch: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val iceCandidate = p1 as IceCandidate
                // Candidate is sent as "sdpMid|sdpMLineIndex|sdp"
                val serialized = "${iceCandidate.sdpMid}|${iceCandidate.sdpMLineIndex}|${iceCandidate.sdp}"
                val cand = iceCandidate.sdp
                // The candidate type is checked but not used
                when {
                    cand.contains("typ relay") -> {}
                    cand.contains("typ srflx") -> {}
                    cand.contains("typ host") -> {}
                    cand.contains("typ prflx") -> {}
                }
                // sendSignal returns false when it does not send; the queued pair holds only the
                // target and the serialized text, not the signal type.
                if (!WebSocketManager2.sendSignal(targetId, (SignalType.ICE_CANDIDATE).value, serialized, isVideo = false)) {
                    Log.w("CallRepository", "WebSocket offline, mise en tampon du candidat ICE")
                    CallSignaling.pendingSignals.add(Pair(targetId, serialized))
                }
            }

            else -> {
                val desc = p1 as SessionDescription
                // Only offers carry isVideo from manager.isVideoCall; every other description type
                // is sent as ANSWER with isVideo false.
                if (desc.type == SessionDescription.Type.OFFER) {
                    // Unlike candidates, the result of sendSignal is not checked here, so an
                    // unsent offer is not queued.
                    WebSocketManager2.sendSignal(
                        targetId,
                        SignalType.OFFER.value,
                        desc.description,
                        isVideo = manager.isVideoCall,
                    )
                } else {
                    WebSocketManager2.sendSignal(targetId, SignalType.ANSWER.value, desc.description, isVideo = false)
                }
            }
        }
    }
}
