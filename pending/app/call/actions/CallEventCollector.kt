package app.call.actions

import android.os.Build
import android.view.View
import app.call.repo.CallRepository
import app.events.ParticipantCleared
import app.events.ParticipantEvent
import app.events.ParticipantJoined
import app.events.ParticipantLeft
import app.events.ParticipantMuted
import app.events.ParticipantUpdated
import app.events.TrackAdded
import app.events.TrackRemoved
import app.collections.EventList
import app.nav.AppNavigator
import app.signaling.AnswerReceived
import app.signaling.CameraStateReceived
import app.signaling.HangupReceived
import app.signaling.IceCandidateReceived
import app.signaling.OfferReceived
import app.signaling.SignalingEvent
import app.view.ValueHolder
import app.view.ViewStateHelper
import app.webrtc.session.WebRtcSessionManager
import call.events.CallEvent
import call.events.LocalVideoChanged
import call.events.RemoteTrackChanged
import call.events.StreamStateChanged
import call.events.TrackStreamStateChanged
import com.cyvofen.govchat.MainActivity
import com.cyvofen.govchat.core.model.ChatMessageUI
import com.cyvofen.govchat.ui.common.UIStateTracker
import io.livekit.android.room.a_2
import java.util.LinkedList
import kotlinx.coroutines.flow.FlowCollector
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * One collector type serves several flows. `$kind` picks how each value is read and what `$target`
 * is cast to, so a kind paired with the wrong target throws ClassCastException on the first
 * emission.
 */
class CallEventCollector<T>(
    val `$target`: Any,
    val `$kind`: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when(`$kind`)
        {
            0 ->
            {
                // Any Number is accepted and narrowed to Float before it reaches the scale factor.
                val floatValue = (value as Number).toFloat()
                (`$target` as ScaleHolder).scaleFactor.update(floatValue)
            }
            1 ->
            {
                val event = value as SignalingEvent
                val manager = `$target` as WebRtcSessionManager

                when (event) {
                    is OfferReceived -> {
                        // Offers that arrive before a peer connection client exists, or after the
                        // call ended, are dropped rather than queued.
                        if (manager.peerConnectionClient != null && !manager.ended) {

                            // Only apply an offer intended for this call
                            if (event.offer.getSenderId() == manager.targetId) {

                                // Apply offer
                                manager.peerConnectionClient?.setRemoteSessionDescription(
                                    SessionDescription.Type.OFFER,
                                    event.offer.getSdp()
                                )

                                // Create answer after offer applied
                                manager.peerConnectionClient?.createAnswer()
                            }
                        }
                    }

                    is AnswerReceived -> {
                        manager.callAudioManager.stopTone()
                        manager.callAudioManager.finishCall()
                        // If no client exists, the answer is skipped by the safe call, but the
                        // tone has already been stopped.
                        manager.peerConnectionClient?.setRemoteSessionDescription(
                            SessionDescription.Type.ANSWER,
                            event.sdp
                        )
                    }

                    is IceCandidateReceived -> {
                        // The candidate is expected as "sdpMid|sdpMLineIndex|sdp", for example
                        // "0|0|candidate:…" gives mid "0" and index 0. Any other part count is
                        // ignored, and a non-numeric middle part throws NumberFormatException.
                        val parts = event.candidate.split("|")
                        if (parts.size == 3) {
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
                            // Candidates that arrive before the peer connection exists are held in
                            // pendingIceCandidates. Each add locks the list itself, so it does not
                            // interleave with other code that locks the same list.
                            if (pc != null) {
                                pc.addRemoteIceCandidate(candidate)
                            } else {
                                synchronized(manager.pendingIceCandidates) {
                                    manager.pendingIceCandidates.add(candidate)
                                }
                            }
                        }
                    }

                    is CameraStateReceived -> {
                        // Camera state from any sender other than the target, or after the call
                        // ended, is ignored.
                        if (event.senderId == manager.targetId && !manager.ended) {

                            manager.videoEnabledFlow.value = event.enabled

                            // Enabling video turns the call into a video call. Disabling only
                            // updates the flow and never clears isVideoCall.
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
            2 ->
            {
                // The value is a time window. Oldest entries are dropped while the newest is more
                // than the window past the oldest. For example, oldest 100, newest 250 and window
                // 100 drops entries until that gap is 100 or less.
                val longValue = (value as Number).toLong()
                val owner = `$target` as a_2
                // Locks are taken as owner.z, then the queue. Other code holding both must take
                // them in the same order.
                synchronized(owner.z) {
                    val queue = owner.B
                    synchronized(queue) {
                        // Drop entries older than the given window
                        while (!(queue.entries as LinkedList<*>).isEmpty() && queue.newestTime > queue.oldestTime + longValue) {
                            queue.dropOldest()
                        }
                    }
                }
            }
            3 ->
            {
                val event = value as ParticipantEvent
                val list = `$target` as EventList

                // Joins, track additions and updates add the event. Leaves, track removals, mutes
                // and clears remove by id.
                when (event) {
                    is ParticipantJoined -> list.add(event)
                    is ParticipantLeft -> list.remove(event.id)
                    is TrackAdded        -> list.add(event)
                    is TrackRemoved      -> list.remove(event.id)
                    is ParticipantUpdated -> list.add(event)
                    is ParticipantMuted ->list.remove(event.id)
                    is ParticipantCleared -> list.remove(event.id)
                }
            }
            4 ->
            {
                val msg = value as ChatMessageUI
                // The alert plays only for other people's messages while the app is in the
                // foreground.
                if (!msg.isFromMe && UIStateTracker.isAppInForeground()) {
                    MainActivity.playAlert(`$target` as MainActivity)
                }
            }
            5 -> {
                val event = value as CallEvent
                val repo = `$target` as CallRepository

                when (event) {
                    is LocalVideoChanged -> {
                        // The repository stores the inverse of enabled. latestAction fires after
                        // every change.
                        repo.videoMuted = !event.enabled
                        repo.latestAction.invoke(Unit)
                    }
                    is RemoteTrackChanged -> {
                        repo.remoteTrack = event.track
                        repo.latestAction.invoke(Unit)
                    }
                    is TrackStreamStateChanged -> {
                        // The return exits emit for this value only. The update is dropped when no
                        // session is held or the track id is unknown.
                        val session = repo.mediaRef.get() ?: return
                        val entry = session.tracks()[event.track.id] ?: return

                        session.bus.post(
                            StreamStateChanged(session, entry, event.streamState),
                            session.dispatcher
                        )
                    }
                }
            }
            6 -> {
                val nav = `$target` as AppNavigator
                // The prefix match is case-sensitive and also covers routes with arguments
                // appended. It does nothing when the navigator is suppressed.
                val currentRoute = nav.controller.currentEntry()?.destination?.route as String?

                if (
                    currentRoute != null && currentRoute.startsWith("incoming_group_call", false) && !nav.isSuppressed()
                ) {
                    // popUpTo with inclusive = false clears entries above home and keeps a single
                    // home entry.
                    nav.navigate("home") {
                        launchSingleTop = true
                        popUpTo("home") { inclusive = false }
                    }
                }
            }
            else ->
            {
                val holder = `$target` as ValueHolder
                // Below API 34 the emitted value is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    ViewStateHelper.apply(holder.current(), holder.view as View)
                }
            }
        }
    }
}
