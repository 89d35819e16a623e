/*
 * Routes each collected value to one of three handlers, chosen by the kind code given at
 * construction, and casts the stored target to the type that handler needs. Kind 1 applies
 * signaling events to a WebRTC session manager, kind 4 plays an alert for incoming chat messages,
 * and kind 6 sends the navigator from an incoming group call screen back to home. Any other kind
 * code ignores the value. A target or value of the wrong type for its kind throws
 * ClassCastException at the cast.
 */
package app.call.actions

import app.nav.AppNavigator
import app.signaling.AnswerReceived
import app.signaling.CameraStateReceived
import app.signaling.HangupReceived
import app.signaling.IceCandidateReceived
import app.signaling.OfferReceived
import app.signaling.SignalingEvent
import app.webrtc.session.WebRtcSessionManager
import com.cyvofen.govchat.MainActivity
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.ui.common.UIStateTracker
import kotlinx.coroutines.flow.FlowCollector
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

class CallEventCollector<T>(
    val `$target`: Any,
    val `$kind`: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when(`$kind`)
        {
            1 ->
            {
                val event = value as SignalingEvent
                // All signaling cases share this manager. A target that is not a
                // WebRtcSessionManager throws here, before any event is handled.
                val manager = `$target` as WebRtcSessionManager

                when (event) {
                    is OfferReceived -> {
                        // Offers are dropped when there is no peer connection client or the call
                        // has ended. The remote offer is set before createAnswer because in WebRTC
                        // an answer is built against the applied remote offer.
                        if (manager.peerConnectionClient != null && !manager.ended) {

                            // Only apply an offer intended for this call
                            if (event.offer.senderId == manager.targetId) {

                                // Apply offer
                                manager.peerConnectionClient?.setRemoteSessionDescription(
                                    SessionDescription.Type.OFFER,
                                    event.offer.sdp
                                )

                                // Create answer after offer applied
                                manager.peerConnectionClient?.createAnswer()
                            }
                        }
                    }

                    is AnswerReceived -> {
                        // The tone is stopped and finishCall runs before the remote answer is
                        // applied.
                        manager.callAudioManager.stopTone()
                        manager.callAudioManager.finishCall()
                        manager.peerConnectionClient?.setRemoteSessionDescription(
                            SessionDescription.Type.ANSWER,
                            event.sdp
                        )
                    }

                    is IceCandidateReceived -> {
                        // The candidate string is expected as sdpMid|sdpMLineIndex|sdp, for
                        // example "audio|0|candidate:... typ host". Any other part count,
                        // including an sdp that itself contains '|', drops the candidate without
                        // an error.
                        val parts = event.candidate.split("|")
                        if (parts.size == 3) {
                            // parts[1].toInt() throws NumberFormatException when the line index is
                            // not an integer, and that exception leaves emit.
                            val candidate = IceCandidate(
                                parts[0],
                                parts[1].toInt(),
                                parts[2]
                            )
                            val sdp = parts[2]

                            // Candidate type is classified but not used for filtering
                            val isRelay = sdp.contains("typ relay", false)
                            val isSrflx = sdp.contains("typ srflx", false)
                            val isHost = sdp.contains("typ host", false)
                            val isPrflx = sdp.contains("typ prflx", false)

                            val accept = isRelay || isSrflx || isHost || isPrflx

                            // Queue the candidate if the peer connection is not ready yet
                            val pc = manager.peerConnectionClient
                            if (pc != null) {
                                pc.addRemoteIceCandidate(candidate)
                            } else {
                                // Locks the list itself, so this add is serialized with any other
                                // code that synchronizes on the same list.
                                synchronized(manager.pendingIceCandidates) {
                                    manager.pendingIceCandidates.add(candidate)
                                }
                            }
                        }
                    }

                    is CameraStateReceived -> {
                        if (event.senderId == manager.targetId && !manager.ended) {

                            // The flow takes both enabled and disabled states, but only enabling
                            // changes isVideoCall. Turning the camera off leaves isVideoCall as it
                            // is.
                            manager.videoEnabledFlow.value = event.enabled

                            if (event.enabled) {
                                manager.isVideoCall = true
                                manager.updateRemoteVideo()
                            }

                        }
                    }
                    is HangupReceived -> {
                        // Only react if the hangup is from the intended target
                        if (event.senderId == manager.targetId) {
                            manager.endCall()
                        }
                    }
                }
            }
            4 ->
            {
                val msg = value as ChatMessageUI
                // Plays only for messages from someone else while the app is in the foreground, so
                // the user's own messages never trigger it.
                if (!msg.isFromMe && UIStateTracker.isAppInForeground()) {
                    MainActivity.playAlert(`$target` as MainActivity)
                }
            }
            6 -> {
                val nav = `$target` as AppNavigator
                // Null when the back stack is empty or the destination has no route; in that case
                // nothing happens. The emitted value is never read.
                val currentRoute = nav.controller.currentBackStackEntry?.destination?.route

                if (
                    currentRoute != null && currentRoute.startsWith("incoming_group_call", false) && !nav.isSuppressed()
                ) {
                    // launchSingleTop stops a second home from being pushed on top of an existing
                    // one. popUpTo("home") with inclusive set to false pops everything above home
                    // but keeps home itself.
                    nav.navigate("home") {
                        launchSingleTop = true
                        popUpTo("home") { inclusive = false }
                    }
                }
            }
        }
    }
}
