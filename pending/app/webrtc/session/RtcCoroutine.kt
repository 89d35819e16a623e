package app.webrtc.session

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.cyvofen.govchat.data.remote.api.RestClient
import app.callflow.a3_2
import app.callflow.r1_2
import app.callflow.w2_2
import app.chat.store.SecureDatabase
import app.chat3.o0_2
import app.chat3.p1_2
import app.calls.e9_2
import app.calls.jb_2
import app.calls.l7_2
import io.livekit.android.room.a_2
import java.io.File
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import livekit.LivekitModels
import livekit.LivekitRtc
import livekit.org.webrtc.FrameCryptorKeyProvider
import storage.StorageViewModel
import storagetasks.StorageReloadTask
import t3.y_2

@Suppress("UNCHECKED_CAST")
internal class RtcCoroutine(
    private val caseId: Int,
    @JvmField var slot1: Any?,
    @JvmField var slot2: Any?,
    @JvmField var slot3: Any?,
    @JvmField var slot4: Any?,
    @JvmField var slot5: Any?,
    @JvmField var slot6: Any?,
    continuation: Continuation<*>?
) {

    /**
     * The meaning of slot1..slot6 depends on caseId; each case casts them to its own types.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> stopSession()
            1 -> runPeerSetup(scope)
            2 -> addTrack()
            3 -> joinRoom(scope)
            4 -> deleteItems()
            else -> consumeChannel(scope)
        }
    }

    // ═══════════════════════════════════════════════════════════
    // 0) Releases the tracks, peer connection and media sources of a session
    // ═══════════════════════════════════════════════════════════
    private suspend fun stopSession(): Any? {
        val sessionManager = slot3 as WebRtcSessionManager
        val capturer = slot4 as org.webrtc.VideoCapturer?

        try {
            val localVideoTrack = slot1 as org.webrtc.VideoTrack?
            val localScreenShareTrack = slot2 as org.webrtc.VideoTrack?
            val localAudioTrack = sessionManager.localAudioTrack
            
            // Tracks are disabled before the connection closes.
            localVideoTrack?.setEnabled(false)
            localScreenShareTrack?.setEnabled(false)
            localAudioTrack?.setEnabled(false)
            
            // Close the peer connection before stopping capture
            try { 
                sessionManager.peerConnectionClient?.pc?.close()
                sessionManager.peerConnectionClient?.pc = null
                sessionManager.peerConnectionClient?.remoteSinks?.clear()
            } catch(e: Exception) { android.util.Log.w("WebRtcSessionManager", "PeerConnection close error (ignoré)", e) }
            
            sessionManager.peerConnectionClient = null

            // This 300 ms wait sits between closing the connection and stopping capture. A
            // cancellation here lands in the outer catch, so it is only logged and the rest of the
            // cleanup is skipped.
            kotlinx.coroutines.delay(300)

            // Each release has its own try, so one failure does not stop the later ones.
            try { capturer?.stopCapture() } catch(e: Exception) { android.util.Log.w("WebRtcSessionManager", "Capturer stopCapture error (ignoré)", e) }
            try { capturer?.dispose() } catch(e: Exception) { android.util.Log.w("WebRtcSessionManager", "Capturer dispose error (ignoré)", e) }
            try { (slot5 as org.webrtc.VideoSource?)?.dispose() } catch(e: Exception) { android.util.Log.w("WebRtcSessionManager", "VideoSource dispose error (ignoré)", e) }
            try { (slot6 as org.webrtc.AudioSource?)?.dispose() } catch(e: Exception) { android.util.Log.w("WebRtcSessionManager", "AudioSource dispose error (ignoré)", e) }

            val factory = sessionManager.streamFactory
            
            try {
                // The factory is disposed after the connection, capturer and sources that came
                // from it.
                factory.factory.dispose()
            } catch (e: Exception) {
                android.util.Log.e("StreamPeerConnectionFactory", "Failed to dispose factory", e)
            }

            // Clearing the replay cache keeps later collectors from receiving old signaling
            // messages.
            val signalingClient = sessionManager.signalingClient
            (signalingClient.messages as MutableSharedFlow<*>).resetReplayCache()
            (signalingClient.scope as CoroutineScope).cancel()

            // Reset initialization flags
            sessionManager.mediaInitialized.set(false)
            // Both flags return to false, so a later start sees an uninitialized session.
            sessionManager.initialized.set(false)

        } catch (e: Exception) {
            android.util.Log.e("WebRtcSessionManager", "Cleanup error", e)
        }
        // Unit is returned even when cleanup failed; errors are only logged.
        return Unit
    }

    // ═══════════════════════════════════════════════════════════
    // 1) Runs the gesture loop with the given callbacks
    // ═══════════════════════════════════════════════════════════
    private suspend fun runPeerSetup(scope: CoroutineScope): Any? {
        val peerConnectionClient = slot2 as y_2
        val onIceCandidate = slot3 as oj.f_2
        val onVideoTrack = slot4 as oj.c_2
        val onAudioTrack = slot5 as oj.c_2
        val onRenegotiationNeeded = slot6 as oj.c_2
        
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
        
        // This suspends until something resumes the continuation stored under cid in
        // roomOptions.j. A second request with the same cid replaces the earlier entry.
        return suspendCancellableCoroutine { cancellableCoroutine ->
            synchronized(roomOptions.j) { roomOptions.j[cid] = cancellableCoroutine }
            
            val room = roomOptions.a
            
            val options = room.m_2
            val encryptionConfig = if (options != null) options.c else null
            // Encryption falls back to NONE when the options or their encryption config are null.
            val activeEncryption = if (encryptionConfig != null) encryptionConfig.c as l7_2 else l7_2.NONE
            
            // d() runs before every write to b, for each field set here.
            serverListener.d()
            (serverListener.b as LivekitRtc.AddTrackRequest).setCid(cid)
            serverListener.d()
            (serverListener.b as LivekitRtc.AddTrackRequest).setName(name)
            serverListener.d()
            (serverListener.b as LivekitRtc.AddTrackRequest).setType(type)
            // With no source, the stream field is cleared rather than left with an earlier value.
            if (source != null) {
                serverListener.d()
                (serverListener.b as LivekitRtc.AddTrackRequest).setStream(source)
            } else {
                serverListener.d()
                (serverListener.b as LivekitRtc.AddTrackRequest).clearStream()
            }
            serverListener.d()
            (serverListener.b as LivekitRtc.AddTrackRequest).setEncryption(activeEncryption)
            
            val signalRequest = LivekitRtc.SignalRequest.newBuilder()
            signalRequest.d()
            (signalRequest.b as LivekitRtc.SignalRequest).setAddTrack(
                serverListener.b() as LivekitRtc.AddTrackRequest
            )
            // The request is sent only after the continuation is registered, so an answer that
            // arrives at once can still find it.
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
        
        // Only DISCONNECTED moves to CONNECTING; any other state is left as it is.
        if (room.i() == fi.a_2.DISCONNECTED) {
            room.p(fi.a_2.CONNECTING)
        }
        
        val roomInternal = room.a
        val response = roomInternal.m(url, token, options, roomOptions) as LivekitRtc.JoinResponse
        
        // A caller cancelled during the join does not apply the response.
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
            if (response.room.sid != null) {
                localParticipant.r(response.room.sid)
            } else {
                localParticipant.r(null)
            }
            localParticipant.s.b(p1_2.K[1], response.room.name)
            localParticipant.u.b(p1_2.K[3], response.room.metadata)
            
            val localParticipantE2EE = localParticipant.x
            // The key provider gets the trailer only when E2EE state exists and the trailer is
            // non-empty.
            if (localParticipantE2EE != null && response.sifTrailer.size() != 0) {
                (localParticipantE2EE.a.c as FrameCryptorKeyProvider).b(response.sifTrailer.p())
            }
            // The recording flag is written, and the event posted, only when the value changes.
            if (response.room.activeRecording != localParticipant.n()) {
                localParticipant.v.b(p1_2.K[4], response.room.activeRecording)
                val eventBus = localParticipant.p
                localParticipant.n()
                eventBus.B(ci.p_2(), localParticipant.o)
            }
            // Room sid, name, metadata and recording state have already been applied when this
            // throws.
            if (!response.hasParticipant()) {
                throw c0.l_2("server didn't return a local participant", null)
            }
            localParticipant.A.k(response.participant)
            
            val enabledPublishCodecs = response.enabledPublishCodecsList
            val localVideoTrackPublisher = localParticipant.A
            // The list is cleared and refilled under its own lock, so readers holding that lock
            // never see it half-filled.
            synchronized(localVideoTrackPublisher.N) {
                localVideoTrackPublisher.N.clear()
                // Keeps only the codecs whose mime type is "video/..."
                val videoCodecs = ArrayList<LivekitModels.Codec>()
                for (codec in enabledPublishCodecs) {
                    // "video/VP8" and "VIDEO/H264" give "video" and are kept, while "audio/opus"
                    // and a mime with no slash are dropped. Locale.ROOT keeps the lowercasing
                    // independent of the device language.
                    val mimeType = codec.mime.split('/').firstOrNull()?.lowercase(Locale.ROOT)
                    if (mimeType == "video") {
                        videoCodecs.add(codec)
                    }
                }
                localVideoTrackPublisher.N.addAll(videoCodecs)
            }
            
            for (other in response.otherParticipantsList) {
                localParticipant.i(other, other.identity)
            }
        }

        room.E = false
        room.D = response.subscriberPrimary
        withContext(room.d, o0_2(room, response, options, null) as suspend CoroutineScope.() -> Any?)
        // room.j() runs when the subscriber is not primary, or when the server asks for fast
        // publish.
        if (!room.D || response.fastPublish) {
            room.j()
        }
        room.a.n()
        return response
    }

    // ═══════════════════════════════════════════════════════════
    // 5) Consumes the channel; pending values are conflated so only the newest is handled
    // ═══════════════════════════════════════════════════════════
    @Suppress("UNCHECKED_CAST")
    private suspend fun consumeChannel(scopeObj: CoroutineScope): Any? {
        val channel = slot3 as Channel<Any?>
        
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            val firstBackup = iterator.next()
            // If another value is already queued, it replaces the one just taken. Only one extra
            // value is drained per round, so with A, B and C queued, B is handled first and C on
            // the next round.
            val secondBackup = channel.tryReceive().getOrNull() ?: firstBackup
            // Each value starts its own coroutine and none is awaited, so handlers may overlap.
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
        return Unit
    }

    // ═══════════════════════════════════════════════════════════
    // 4) Deletes the selected storage items locally, on the server and in the database
    // ═══════════════════════════════════════════════════════════
    private suspend fun deleteItems(): Any? {
        val storageViewModel = slot4 as StorageViewModel
        val ids = slot5 as List<String>
        val currentUserId = slot6 as String
        
        val flow = storageViewModel.uiState
        flow.value = flow.value.copy(isDeleting = true)
        try {
            // Returning here still runs finally, so the selection and isDeleting are reset.
            val db = SecureDatabase.getDatabase() ?: return Unit
            
            val stateVal = flow.value
            val mediaItems = stateVal.videoItems + stateVal.imageItems
            val allItems = stateVal.documentItems + mediaItems
            
            // Ids not found in the current state skip file and server deletion but are still
            // removed from the database.
            val itemsToDelete = allItems.filter {
                ids.contains(it.id)
            }
            itemsToDelete.forEach { item ->
                val localPath = item.localPath
                if (localPath != null) {
                    try {
                        val file = when {
                            localPath.startsWith("file://") -> Uri.parse(localPath).path?.let { File(it) }
                            localPath.startsWith("/") -> File(localPath)
                            else -> null
                        }
                        if (file != null && file.exists()) {
                            file.delete()
                        }
                    } catch (e: Exception) {
                        Log.e("StorageVM", "Error deleting file: $localPath", e)
                    }
                }
                if (item.isOnServer) {
                    val serverFileId = item.serverFileId
                    if (serverFileId != null) {
                        // A server failure is logged and the loop moves on, and the database row
                        // is still deleted.
                        try {
                            RestClient.api.deleteFile(serverFileId)
                        } catch (e: Exception) {
                            Log.e("StorageVM", "Error deleting server file: $serverFileId", e)
                        }
                    }
                }
            }
            
            // An empty list would give "IN ()", which is invalid SQL. Three ids give "?,?,?".
            if (ids.isNotEmpty()) {
                val placeholders = ids.joinToString(",") { "?" }
                db.delete(
                    "messages",
                    "message_id IN ($placeholders)",
                    ids.toTypedArray()
                )
            }
            val scope = storageViewModel.viewModelScope
            // The reload is not awaited, so finally runs before it finishes.
            scope.launch(
                Dispatchers.IO,
                block = StorageReloadTask(storageViewModel, currentUserId, null, 1) as suspend CoroutineScope.() -> Unit
            )
        } catch (e: Exception) {
            Log.e("StorageVM", "Error deleting items", e)
        } finally {
            // Selection is cleared whether the deletion succeeded or not.
            flow.value = flow.value.copy(
                selectedIds = emptyList(),
                isSelectionMode = false,
                isDeleting = false
            )
        }
        return Unit
    }
}
