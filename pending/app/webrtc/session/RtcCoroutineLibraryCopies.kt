// Library copies split from src/main/java/app/webrtc/session/RtcCoroutine.kt: kinds 1, 2, 3 and the else kind (a Compose pointer-input gesture loop; LiveKit's RTC engine add-track request and room join; a Compose animation channel consumer that animates an Animatable for the newest value); the real library does this work, so they are not built. No app code constructs these kinds.
package app.webrtc.session

import app.callflow.a3_2
import app.callflow.r1_2
import app.callflow.w2_2
import app.chat3.o0_2
import app.chat3.p1_2
import app.calls.e9_2
import app.calls.jb_2
import app.calls.l7_2
import io.livekit.android.room.a_2
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import livekit.LivekitModels
import livekit.LivekitRtc
import livekit.org.webrtc.FrameCryptorKeyProvider
import t3.y_2

// These arms stood in RtcCoroutine.invoke(scope): `when (caseId)`, and the functions after them were RtcCoroutine's members.
            1 -> runPeerSetup(scope)
            /**
             * addTrack takes no scope because its inputs all come from the slot fields, and its
             * result is whatever value later resumes the suspended continuation.
             */
            2 -> addTrack()
            3 -> joinRoom(scope)
            else -> consumeChannel(scope)
    // ═══════════════════════════════════════════════════════════
    // 1) Runs the gesture loop with the given callbacks
    // ═══════════════════════════════════════════════════════════
    private suspend fun runPeerSetup(scope: CoroutineScope): Any? {
        // Each slot is cast to a fixed type, so a kind built with a different argument order fails
        // here with a ClassCastException before any setup runs.
        val peerConnectionClient = slot2 as y_2
        val onIceCandidate = slot3 as oj.f_2
        val onVideoTrack = slot4 as oj.c_2
        val onAudioTrack = slot5 as oj.c_2
        val onRenegotiationNeeded = slot6 as oj.c_2
        
        // The connection-state object is built from the same client and passed to a3_2.e together
        // with the scope and the four callbacks.
        val connectionState = r1_2(peerConnectionClient)
        a3_2.e(
            peerConnectionClient,
            w2_2(
                scope,
                onIceCandidate,
                onVideoTrack,
                onAudioTrack,
                onRenegotiationNeeded,
                connectionState,
                null
            )
        )
        return Unit
    }

    // ═══════════════════════════════════════════════════════════
    // 2) Sends an add-track request and waits for its answer
    // ═══════════════════════════════════════════════════════════
    private suspend fun addTrack(): Any? {
        val roomOptions = slot1 as a_2
        val cid = slot2 as String
        val name = slot3 as String
        val type = slot4 as e9_2
        val source = slot5 as String?
        val serverListener = slot6 as jb_2
        
        // The continuation is stored in roomOptions.j under the cid while the map itself is
        // locked, and this happens before the request is sent.
        return suspendCancellableCoroutine { cancellableCoroutine ->
            synchronized(roomOptions.j) { roomOptions.j[cid] = cancellableCoroutine }
            
            val room = roomOptions.a
            
            val options = room.m_2
            val encryptionConfig = if (options != null) options.c else null
            // Encryption falls back to l7_2.NONE when either the options or their encryption
            // config is null, so both null checks are needed.
            val activeEncryption = if (encryptionConfig != null) encryptionConfig.c as l7_2 else l7_2.NONE
            
            serverListener.d()
            (serverListener.b as LivekitRtc.AddTrackRequest).setCid(cid)
            serverListener.d()
            (serverListener.b as LivekitRtc.AddTrackRequest).setName(name)
            serverListener.d()
            (serverListener.b as LivekitRtc.AddTrackRequest).setType(type)
            // A null source clears the stream field instead of leaving an earlier value on the
            // request.
            if (source != null) {
                serverListener.d()
                (serverListener.b as LivekitRtc.AddTrackRequest).setStream(source)
            } else {
                serverListener.d()
                (serverListener.b as LivekitRtc.AddTrackRequest).clearStream()
            }
            serverListener.d()
            (serverListener.b as LivekitRtc.AddTrackRequest).setEncryption(activeEncryption)
            
            // The finished AddTrackRequest is wrapped in a SignalRequest and sent through room.q.
            val signalRequest = LivekitRtc.SignalRequest.newBuilder()
            signalRequest.d()
            (signalRequest.b as LivekitRtc.SignalRequest).setAddTrack(
                serverListener.b() as LivekitRtc.AddTrackRequest
            )
            room.q(signalRequest.b() as LivekitRtc.SignalRequest)
        }
    }

    // ═══════════════════════════════════════════════════════════
    // 3) Joins the room and applies the join response
    // ═══════════════════════════════════════════════════════════
    private suspend fun joinRoom(scope: CoroutineScope): Any? {
        val room = slot2 as a_2
        val url = slot3 as String
        val token = slot4 as String
        val options = slot5 as wh.a_2
        val roomOptions = slot6 as wh.c_2
        
        // Only a DISCONNECTED room is moved to CONNECTING; a room in any other state keeps its
        // state.
        if (room.i() == fi.a_2.DISCONNECTED) {
            room.p(fi.a_2.CONNECTING)
        }
        
        val roomInternal = room.a
        val response = roomInternal.m(url, token, options, roomOptions) as LivekitRtc.JoinResponse
        
        // If the scope was cancelled during the join call, ensureActive throws here, so no
        // participant state is written from that response.
        scope.ensureActive()
        
        val localParticipant = room.e
        if (localParticipant != null) {
            if (ui.h_2.INFO.compareTo(ui.g_2.a) >= 0) {
                val defaultLogger = ol.a_2.d()
                if (defaultLogger > 0) {
                    response.serverVersion
                    ol.a_2.c()
                }
            }
            // A missing room sid is passed to r as null.
            if (response.room.sid != null) {
                localParticipant.r(response.room.sid)
            } else {
                localParticipant.r(null)
            }
            localParticipant.s.b(p1_2.K[1], response.room.name)
            localParticipant.u.b(p1_2.K[3], response.room.metadata)
            
            val localParticipantE2EE = localParticipant.x
            // The sif trailer reaches the key provider only when the participant has an E2EE
            // object and the trailer is not empty.
            if (localParticipantE2EE != null && response.sifTrailer.size() != 0) {
                (localParticipantE2EE.a.c as FrameCryptorKeyProvider).b(response.sifTrailer.p())
            }
            // The recording flag is written and an event is posted only when the server's value
            // differs from the current one.
            if (response.room.activeRecording != localParticipant.n()) {
                localParticipant.v.b(p1_2.K[4], response.room.activeRecording)
                val eventBus = localParticipant.p
                localParticipant.n()
                eventBus.B(ci.p_2(), localParticipant.o)
            }
            // This check comes after the sid, name, metadata and recording flag were already
            // applied, so a response without a participant throws with those fields already
            // changed.
            if (!response.hasParticipant()) {
                throw c0.l_2("server didn't return a local participant", null)
            }
            localParticipant.A.k(response.participant)
            
            val enabledPublishCodecs = response.enabledPublishCodecsList
            val localVideoTrackPublisher = localParticipant.A
            // N is cleared and refilled while it is locked, so code that also locks N sees either
            // the old list or the new one. For example, "video/VP8" splits to "video" and is kept,
            // "VIDEO/H264" lowercases to "video" and is kept, and "audio/opus" is dropped.
            synchronized(localVideoTrackPublisher.N) {
                localVideoTrackPublisher.N.clear()
                // Keeps only the codecs whose mime type is "video/..."
                val videoCodecs = ArrayList<LivekitModels.Codec>()
                for (codec in enabledPublishCodecs) {
                    val mimeType = codec.mime.split('/').firstOrNull()?.lowercase(Locale.ROOT)
                    if (mimeType == "video") {
                        videoCodecs.add(codec)
                    }
                }
                localVideoTrackPublisher.N.addAll(videoCodecs)
            }
            
            // Each other participant is passed on with its identity.
            for (other in response.otherParticipantsList) {
                localParticipant.i(other, other.identity)
            }
        }

        // D keeps subscriberPrimary. For example, with subscriberPrimary true and fastPublish
        // false, room.j() is skipped; with either subscriberPrimary false or fastPublish true, it
        // runs.
        room.E = false
        room.D = response.subscriberPrimary
        // withContext suspends until the o0_2 block has finished on room.d, so room.j() and
        // room.a.n() run only after it.
        withContext(room.d, o0_2(room, response, options, null) as suspend CoroutineScope.() -> Any?)
        if (!room.D || response.fastPublish) {
            room.j()
        }
        room.a.n()
        // The JoinResponse itself is the coroutine's result.
        return response
    }

    // ═══════════════════════════════════════════════════════════
    // 5) Consumes the channel; pending values are conflated so only the newest is handled
    // ═══════════════════════════════════════════════════════════
    @Suppress("UNCHECKED_CAST")
    private suspend fun consumeChannel(scopeObj: CoroutineScope): Any? {
        val channel = slot3 as Channel<Any?>
        
        val iterator = channel.iterator()
        // After each next(), tryReceive takes at most one more pending value. For example, with 1,
        // 2 and 3 queued, the first pass handles 2, then next() returns 3 and tryReceive finds
        // nothing, so 3 is handled.
        while (iterator.hasNext()) {
            val firstBackup = iterator.next()
            val secondBackup = channel.tryReceive().getOrNull() ?: firstBackup
            // A new coroutine is launched for each handled value without waiting for the previous
            // one.
            scopeObj.launch(
                block = eg.z_2(
                    secondBackup,
                    slot4 as z0.c_2,
                    slot5 as l2.a1_2<*>,
                    slot6 as l2.a1_2<*>,
                    null,
                    13
                ) as suspend CoroutineScope.() -> Unit
            )
        }
        // The loop ends only when the channel is closed and drained.
        return Unit
    }

