/*
 * Holds one LiveKit room session for the app and mirrors its state into Kotlin flows that UI code
 * collects. connect builds a room through RoomSessionFactory off the main thread, starts
 * collecting the room's events with ConnectionEventCollector on the Main-dispatched scope, then
 * connects and enables the microphone and, if asked, the camera. disconnect tears this down and
 * resets every state flow to its starting value. publishParticipants rebuilds the participant list
 * from the current room each time it is called. contextRef must be set before connect, and the
 * connected flag together with _connectionState decides whether a new connect is skipped.
 */
package app.session

import android.content.Context
import io.livekit.android.room.Room
import com.cyvofen.govchat.core.model.ConnectionState
import com.cyvofen.govchat.core.model.ParticipantState
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.livekit.android.room.track.VideoTrack
import io.livekit.android.room.track.Track.Source as TrackSource
import io.livekit.android.ConnectOptions

object LiveKitSessionManager {
    private const val TAG = "LiveKitSession"

    /**
     * SupervisorJob keeps a failure in one launched collector from cancelling the scope, so later
     * connects can still launch on it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Held weakly so this object does not keep the Context alive; connect throws
     * IllegalStateException if it is unset or already cleared.
     */
    var contextRef: WeakReference<Context>? = null
    /**
     * Set true as soon as a room is created, before the network connect succeeds, and cleared on
     * failure or disconnect.
     */
    var connected = false

    var room: Room? = null
    private var connectJob: Job? = null

    internal val _connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionState = _connectionState.asStateFlow()

    private val _participants = MutableStateFlow<List<ParticipantState>>(emptyList())
    val participants = _participants.asStateFlow()

    internal val _roomInfo = MutableStateFlow<List<Any>>(emptyList())
    val roomInfo = _roomInfo.asStateFlow()

    internal val _micEnabled = MutableStateFlow(true)
    val micEnabled = _micEnabled.asStateFlow()

    internal val _cameraEnabled = MutableStateFlow(false)
    val cameraEnabled = _cameraEnabled.asStateFlow()

    private val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()

    private val _sessionReady = MutableStateFlow(true)
    val sessionReady = _sessionReady.asStateFlow()

    // Reports that GroupCallViewModel collects: session frames (debug toasts), a rejection reason,
    // the room name of a conference set up for the call, messages for LiveKitEventBus and the
    // cancellation of an adhoc call (which makes it leave).
    internal val _errorEvents = MutableSharedFlow<groupcall.LiveKitUiFrame<*>>(extraBufferCapacity = 1)
    val errorEvents = _errorEvents.asSharedFlow()

    internal val _callWasRejected = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val callWasRejected = _callWasRejected.asSharedFlow()

    internal val _conferenceCreated = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val conferenceCreated = _conferenceCreated.asSharedFlow()

    internal val _messages = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val messages = _messages.asSharedFlow()

    internal val _adhocCallCancelled = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val adhocCallCancelled = _adhocCallCancelled.asSharedFlow()

    /**
     * Both parts must hold: connected true with state FAILED gives false, and state CONNECTED with
     * connected false also gives false; RECONNECTING counts as connected.
     */
    fun isConnected(): Boolean = connected && (_connectionState.value == ConnectionState.CONNECTED || _connectionState.value == ConnectionState.RECONNECTING)

    fun publishParticipants() {
        val currentRoom = room ?: return
        val list = mutableListOf<ParticipantState>()
        val pm = currentRoom.localParticipant
        // The local camera publication is looked up only while the camera flag is on, so a
        // disabled camera yields no video track even if a publication remains.
        val localPub = if (_cameraEnabled.value) pm.getTrackPublication(TrackSource.CAMERA) else null
        val localVideoTrack = localPub?.track as? VideoTrack
        list.add(
            ParticipantState(
                identity = pm.identity?.value ?: "me",
                isLocal = true,
                isSpeaking = pm.isSpeaking,
                isMuted = !_micEnabled.value,
                videoTrack = localVideoTrack,
                audioLevel = pm.audioLevel
            )
        )
        currentRoom.remoteParticipants.forEach { (_, p) ->
            val videoPub = p.getTrackPublication(TrackSource.CAMERA)
            // Only a subscribed, unmuted camera publication yields a video track
            val videoTrack = videoPub?.let { pub ->
                if (!pub.muted && pub.subscribed) {
                    pub.track as? VideoTrack
                } else null
            }
            val micPub = p.getTrackPublication(TrackSource.MICROPHONE)
            list.add(
                ParticipantState(
                    identity = p.identity?.value ?: "unknown",
                    isLocal = false,
                    isSpeaking = p.isSpeaking,
                    isMuted = micPub?.muted ?: true,
                    videoTrack = videoTrack,
                    audioLevel = p.audioLevel
                )
            )
        }
        // The whole list is replaced, and the StateFlow emits only when the new list is not equal
        // to the previous one.
        _participants.value = list
    }

    suspend fun connect(
        url: String,
        token: String,
        enableCamera: Boolean,
        // Null connects without E2EE (RoomSessionFactory logs it).
        e2eeKey: ByteArray?
    ) {
        val ctx = contextRef?.get() ?: throw IllegalStateException("LiveKitSessionManager.init() non appelé ou context GC'd")
        // The context check runs first, so a missing context throws even when a session is already
        // up; otherwise an active session makes this call return without changing any state.
        if (isConnected() && room != null) return
        try {
            _connectionState.value = ConnectionState.CONNECTING

            // Nettoyer l'ancienne room s'il y en a une
            room?.let { oldRoom ->
                try {
                    oldRoom.disconnect()
                    oldRoom.release()
                } catch (_: Exception) {}
                // Errors while closing the old room are swallowed so that a new room is still
                // created.
                room = null
            }

            // Only room creation runs on Dispatchers.Default; the rest of connect continues on the
            // caller's dispatcher.
            val newRoom = withContext(Dispatchers.Default) { RoomSessionFactory(ctx, e2eeKey).create() }
            room = newRoom
            connected = true

            // Cancelling the previous collector stops events from an earlier room from reaching
            // the new state.
            connectJob?.cancel()
            // The collector is launched before newRoom.connect so events emitted while connecting
            // are observed.
            connectJob = scope.launch {
                newRoom.events.collect(ConnectionEventCollector())
            }

            newRoom.connect(url, token, ConnectOptions())

            val participants = newRoom.localParticipant
            // The microphone is always enabled on connect; when enableCamera is false,
            // _cameraEnabled keeps whatever value it already had.
            participants.setMicrophoneEnabled(true)
            _micEnabled.value = true
            if (enableCamera) {
                participants.setCameraEnabled(true)
                _cameraEnabled.value = true
            }

            _connectionState.value = ConnectionState.CONNECTED
            publishParticipants()
        } catch (e: Exception) {
            android.util.Log.e(TAG, "Erreur connexion LiveKit: ${e.message}", e)
            // Any exception ends in FAILED with connected cleared, so the next connect passes the
            // isConnected guard and disposes whatever room is still assigned.
            _connectionState.value = ConnectionState.FAILED
            connected = false
        }
    }

    fun disconnect() {
        try {
            connectJob?.cancel()
            connectJob = null
            // The room is detached and the flags cleared before disconnect and release run, so
            // isConnected already returns false even if those calls throw.
            val r = room
            room = null
            connected = false
            r?.disconnect()
            r?.release()
            _connectionState.value = ConnectionState.DISCONNECTED
            _participants.value = emptyList()
            _roomInfo.value = emptyList()
            _cameraEnabled.value = false
            // The microphone flag goes back to true, its initial value, matching connect's default
            // of enabling the microphone.
            _micEnabled.value = true
            _sessionReady.value = true
        } catch (e: Exception) {
            android.util.Log.e(TAG, "Erreur déconnexion: ${e.message}")
        }
    }

}
