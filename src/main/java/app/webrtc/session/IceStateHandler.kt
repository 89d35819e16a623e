/*
 * Turns WebRTC peer-connection callbacks into changes on WebRtcSessionManager, choosing what to do
 * by an integer branch fixed when the handler is built. Branch 0 cancels the manager's scope.
 * Branch 1 keeps a remote video track from a new transceiver. Any other branch maps an ICE state
 * to an RtcConnectionState, posts its text to statusState, and ends the call on FAILED. CONNECTED
 * signals the peer and starts a network watcher in mediaJob that restarts ICE after a network
 * loss. CHECKING schedules a restart in signalingJob, which every later ICE callback cancels
 * first.
 */
package app.webrtc.session

import android.util.Log
import app.messaging.WebSocketManager2
import app.notification.ConnectionStatus
import app.notification.NetworkMonitor
import com.cyvofen.govchat.core.model.RtcConnectionState
import com.cyvofen.govchat.core.model.SignalType
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.webrtc.PeerConnection.IceConnectionState
import org.webrtc.RtpTransceiver
import org.webrtc.VideoTrack

/**
 * Callbacks of [WebRtcSessionManager], selected by [branch]:
 * 0 cancels the session scope, 1 handles a new transceiver,
 * any other value handles an ICE connection state change.
 */
internal class IceStateHandler(
    private val manager: WebRtcSessionManager,
    private val branch: Int,
) : Function1<Any?, Unit> {

    /** Branch 0: run when the cleanup job completes. */
    constructor(manager: WebRtcSessionManager) : this(manager, 0)

    /** Branch 2 (ICE state changes) when [iceStateChange] is true, else branch 1 (new tracks). */
    constructor(manager: WebRtcSessionManager, iceStateChange: Boolean) : this(manager, if (iceStateChange) 2 else 1)

    /**
     * p1 is untyped, so each branch casts it to the type its callback delivers; a mismatched
     * argument throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                // Coroutines launched in manager.scope, such as the network watcher and the
                // CHECKING timer, are cancelled along with it.
                manager.scope.cancel()
            }

            1 -> {
                val transceiver = p1 as RtpTransceiver
                val track = transceiver.receiver.track()
                // A null track or an audio track fails this check and leaves remoteVideoTrack
                // unchanged.
                if (track is VideoTrack) {
                    manager.remoteVideoTrack = track
                    // The field is assigned first so updateRemoteVideo reads the new track.
                    manager.updateRemoteVideo()
                }
            }

            else -> {
                val newState = p1 as IceConnectionState
                // Cancelling here means the 5-second CHECKING restart fires only if no other ICE
                // state arrives first; for example, CHECKING followed by CONNECTED after 2 seconds
                // stops the timer.
                manager.signalingJob?.cancel()

                val connectionState = when (newState) {

                    IceConnectionState.CONNECTED -> {
                        manager.callAudioManager.stopTone()
                        manager.callAudioManager.finishCall()
                        // While connected stays true, CALL_CONNECTED is not sent again, even when
                        // ICE returns to CONNECTED after DISCONNECTED.
                        if (!manager.connected) {
                            manager.connected = true
                            val currentTargetId = manager.targetId
                            if (currentTargetId != null) {
                                if (currentTargetId.isNotBlank()) {
                                    WebSocketManager2.sendSignal(
                                        currentTargetId,
                                        SignalType.CALL_CONNECTED.value,
                                        "",
                                        isVideo = false,
                                    )
                                }
                            }
                        }
                        // Send the current camera state to the peer
                        val currentTargetId = manager.targetId
                        // Unlike CALL_CONNECTED, the camera state is sent on every CONNECTED, as
                        // the text "true" or "false" from videoRequested.
                        if (currentTargetId != null) {
                            if (currentTargetId.isNotBlank()) {
                                WebSocketManager2.sendSignal(
                                    currentTargetId,
                                    SignalType.CAMERA_STATE.value,
                                    manager.videoRequested.toString(),
                                    isVideo = false,
                                )
                            }
                        }
                        // Listen for network changes during the call
                        manager.mediaJob?.cancel()
                        // The previous watcher is cancelled just above, so only one collector
                        // follows network changes at a time.
                        manager.mediaJob = manager.scope.launch {
                            // A restart happens only on a DISCONNECTED to CONNECTED transition;
                            // CONNECTED without an earlier DISCONNECTED does nothing.
                            var wasLost = false
                            NetworkMonitor.connectionState.collect { state ->
                                if (manager.ended) {
                                    // Once the call has ended, the watcher cancels its own job and
                                    // ignores the current value.
                                    manager.mediaJob?.cancel()
                                    return@collect
                                }
                                when (state) {
                                    ConnectionStatus.DISCONNECTED -> {
                                        wasLost = true
                                        Log.d("WebRtcSessionManager", "Network lost during call — waiting for recovery")
                                    }
                                    ConnectionStatus.CONNECTED -> {
                                        // For example, DISCONNECTED, DISCONNECTED, CONNECTED gives
                                        // one restart; a later CONNECTED without a new loss gives
                                        // none, because wasLost was reset.
                                        if (wasLost) {
                                            wasLost = false
                                            // Wait 500ms before restarting ICE
                                            delay(500L)
                                            // This is checked again after the delay because the
                                            // call may end during those 500 ms.
                                            if (!manager.ended) {
                                                manager.peerConnectionClient?.createOfferWithIceRestart()
                                            }
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                        // This becomes connectionState, whose string resource is posted below.
                        RtcConnectionState.CONNECTED
                    }

                    IceConnectionState.CHECKING -> {
                        // Restart ICE if the state is still CHECKING after 5 seconds
                        manager.signalingJob = manager.scope.launch {
                            // The job is stored in signalingJob, so the cancel at the top of this
                            // branch stops it when any newer ICE state arrives.
                            delay(5000L)
                            // If the client is null or the call has ended, the restart is skipped
                            // without logging.
                            if (!manager.ended && manager.peerConnectionClient != null) {
                                Log.w("WebRtcSessionManager", "ICE still CHECKING after 5s — triggering ICE restart")
                                manager.peerConnectionClient?.createOfferWithIceRestart()
                            }
                        }
                        RtcConnectionState.CHECKING
                    }

                    // COMPLETED keeps the CONNECTED text; CLOSED, NEW and any other state show the INITIALIZING text.
                    IceConnectionState.COMPLETED -> RtcConnectionState.CONNECTED

                    // No restart is scheduled here; the watcher started on CONNECTED only restarts
                    // ICE after the device network reports DISCONNECTED and then CONNECTED.
                    IceConnectionState.DISCONNECTED -> {
                        Log.w("WebRtcSessionManager", "ICE DISCONNECTED - may recover automatically")
                        RtcConnectionState.DISCONNECTED
                    }

                    IceConnectionState.FAILED -> {
                        Log.e("WebRtcSessionManager", "ICE FAILED - connectivity checks exhausted, no valid candidate pair found")
                        RtcConnectionState.FAILED
                    }

                    IceConnectionState.CLOSED  -> RtcConnectionState.INITIALIZING
                    IceConnectionState.NEW     -> RtcConnectionState.INITIALIZING
                    else -> RtcConnectionState.INITIALIZING
                }
                // The status text is set for every ICE state, including FAILED, before any call
                // teardown.
                manager.statusState.value = manager.appContext.getString(connectionState.stringRes)
                // endCall runs after the FAILED text has been posted, so that text is set before
                // teardown begins.
                if (newState == IceConnectionState.FAILED) {
                    Log.e("WebRtcSessionManager", "Connection failed")
                    manager.endCall()
                }
            }
        }
    }
}
