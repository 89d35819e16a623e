/*
 * Drives one group or adhoc call for the UI on top of the shared LiveKitSessionManager. init
 * mirrors the session's flows into uiState and starts the GroupCallCoroutine kinds. It forwards
 * session messages to LiveKitEventBus. startCall, joinCall and joinAdhocCall mark the call active
 * and connect. leaveCall disconnects, clears the E2EE key, tells the server for non-adhoc groups,
 * then resets state and emits retrySignal. The companion's call flags are process-wide, so every
 * reset or mark shows to all observers.
 */
package groupcall

import android.app.Application
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.session.LiveKitSessionManager
import com.cyvofen.govchat.core.model.ConnectionState
import com.cyvofen.govchat.core.model.GroupCallUiState
import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO
import com.cyvofen.govchat.security.protocol.CallE2EEKeyManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupCallViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The session manager object itself, shared by every instance of this view model.
     */
    internal val callSession = LiveKitSessionManager
    /**
     * Id under which the call's E2EE key is cached. joinAdhocCall sets it to the adhoc id, and
     * leaveCall clears the key and this field.
     */
    internal var e2eeKeyId: String? = null
    /**
     * Makes leaveCall run once until a join resets it. onCleared skips its own disconnect while it
     * is set.
     */
    internal var leaving = false
    /**
     * Cancelled by every join, so a leave still in progress cannot reset the state of the new
     * call.
     */
    internal var leaveJob: Job? = null
    private var callJoined = false
    internal var pendingJob: Job? = null

    private val _audioActive = MutableStateFlow(false)
    val audioActive: StateFlow<Boolean> = _audioActive.asStateFlow()

    /**
     * Every update copies the current value and replaces one group of fields; the collectors in
     * init each own one field.
     */
    internal val _uiState = MutableStateFlow(GroupCallUiState())
    val uiState: StateFlow<GroupCallUiState> = _uiState.asStateFlow()

    /**
     * Signal émis à la fin de la sortie d'un appel, après un court délai.
     */
    private val _retrySignal = MutableSharedFlow<Unit>()
    val retrySignal: SharedFlow<Unit> = _retrySignal.asSharedFlow()

    private val _pendingError = MutableStateFlow<String?>(null)
    val pendingError: StateFlow<String?> = _pendingError.asStateFlow()

    /**
     * With no collector these emissions are dropped. One extra slot lets tryEmit succeed without
     * suspending while a collector is slow.
     */
    private val _toastEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val toastEvents: SharedFlow<String> = _toastEvents.asSharedFlow()

    /** A call that arrived while this one runs (GroupCallCoroutine kind 0 rings for it). */
    internal val pendingErrorState = MutableStateFlow<WaitingCallInfo?>(null)

    init {
        // On branche le contexte applicatif sur le SessionManager
        // (via une WeakReference).
        LiveKitSessionManager.contextRef = WeakReference(application.applicationContext.applicationContext)
        // Called on every construction.
        app.messaging.GroupCallRepository.startListening()

        viewModelScope.launch {
            callSession.connectionState.collect { state ->
                _uiState.value = _uiState.value.copy(connectionState = state)
            }
        }

        viewModelScope.launch {
            callSession.participants.collect { participants ->
                _uiState.value = _uiState.value.copy(participants = participants)
            }
        }

        viewModelScope.launch {
            // Maps each session frame to a toast text. ConnectionError maps to null and never
            // toasts.
            callSession.errorEvents.collect { frame ->
                val msg = when (frame) {
                    is LiveKitUiFrame<*>.Connected -> "Connexion réussie"
                    is LiveKitUiFrame<*>.ConnectedMode -> "Mode en ligne (${frame.data.websocketUrl})"
                    is LiveKitUiFrame<*>.UseSfu -> "SFU actif"
                    is LiveKitUiFrame<*>.SwitchedToP2P -> "Mode P2P activé (${frame.data.videoStatus})"
                    is LiveKitUiFrame<*>.Warning -> "Avertissement"
                    is TrackReady -> "Média prêt (${frame.data})"
                    is serverUnreachable -> "Serveur inaccessible: Problème réseau"
                    is LiveKitUiFrame<*>.ConnectionError -> null
                }
                // Toasts appear only when detailed logs are enabled.
                if (msg != null && LiveKitConfig.ENABLE_DETAILED_LOGS) {
                    _toastEvents.tryEmit(msg)
                }
            }
        }

        viewModelScope.launch {
            // A rejected call clears isLeaving. The toast is emitted in its own coroutine so a
            // suspended emit cannot hold up this collector.
            callSession.callWasRejected.collect { reason ->
                _uiState.value = _uiState.value.copy(isLeaving = false)
                if (LiveKitConfig.ENABLE_DETAILED_LOGS) viewModelScope.launch { _toastEvents.emit(reason) }
            }
        }

        viewModelScope.launch {
            callSession.conferenceCreated.collect { roomName ->
                markCallActive(roomName, "Appel de groupe")
            }
        }

        // ── LiveKit → écouteurs internes ────────────────────────────────────
        viewModelScope.launch {
            callSession.messages.collect { msg ->
                LiveKitEventBus.emit(msg)
            }
        }

        // Session state, remote end and participant list of the group call, hang-up from the
        // notification, and the ringing of a call that waits (GroupCallCoroutine's kinds).
        for (kind in listOf(0, 1, 5, 6, 7, 8)) viewModelScope.launch { GroupCallCoroutine(kind, this@GroupCallViewModel).run() }

        viewModelScope.launch {
            // Leaves the call when an adhoc call is cancelled; if a leave is already running,
            // leaveCall does nothing.
            callSession.adhocCallCancelled.collect {
                Log.i("GroupCallVM", "adhoc call annulé → leaveCall")
                leaveCall()
            }
        }
    }

    /**
     * resetState runs under NonCancellable so a cancellation of the calling job cannot skip it. A
     * cancellation before or during the 350 ms delay stops retrySignal from being emitted.
     */
    internal suspend fun completeLeave() {
        withContext(NonCancellable) {
            resetState()
        }
        delay(350)
        _retrySignal.emit(Unit)
    }

    /**
     * Clears the process-wide companion flags along with this instance's fields, so observers
     * elsewhere see the call end.
     */
    fun resetState() {
        _callActive.value = false
        _callId.value = null
        _callTitle.value = ""
        callJoined = false
        _audioActive.value = false
    }

    /**
     * Order matters here. It cancels a running leave, checks the server reply, returns if a
     * session is already connected, re-arms leaving, updates uiState, marks the call active, and
     * only then connects.
     */
    fun joinAdhocCall(info: AdhocCallInfoDTO) {
        // Annuler tout leaveJob en cours
        leaveJob?.cancel()

        val lkUrl = info.lkUrl
        // A missing URL or token only sets uiState.error; leaving, the call flags and the session
        // stay as they were.
        if (lkUrl == null) {
            Log.e("GroupCallVM", "joinAdhocCall: lkUrl manquant dans la réponse serveur")
            _uiState.value = _uiState.value.copy(
                error = "URL LiveKit manquante"
            )
            return
        }

        val token = info.token
        if (token == null) {
            Log.e("GroupCallVM", "joinAdhocCall: token manquant dans la réponse serveur")
            _uiState.value = _uiState.value.copy(
                error = "Token LiveKit manquant"
            )
            return
        }

        // Returns here after leaveJob has already been cancelled, so a leave in progress stops
        // even though nothing new connects.
        if (callSession.isConnected()) {
            return
        }

        leaving = false
        callJoined = true
        _uiState.value = _uiState.value.copy(
            groupId = info.adhocId,
            groupName = "Appel de groupe",
            isVideo = info.isVideo,
            isAdhoc = true,
            connectionState = ConnectionState.CONNECTING,
            error = null,
            isLeaving = false,
        )
        markCallActive(info.adhocId, "Appel de groupe")

        viewModelScope.launch {
            // The adhoc id also serves as the key id, so leaveCall clears the same cached key that
            // connect used.
            val sessionId = info.adhocId
            e2eeKeyId = sessionId

            callSession.connect(
                url = lkUrl,
                token = token,
                enableCamera = info.isVideo,
                e2eeKey = e2eeKeyId?.let { CallE2EEKeyManager.getCachedKey(it) }
            )
        }
    }

    /** Starts the group's call (the server joins it when one already runs) and connects to its room. */
    fun startCall(groupId: String, groupName: String, isVideo: Boolean) {
        if (!beginCall(groupId, groupName, isVideo)) return
        viewModelScope.launch { app.call2.CallStartCoroutine(1, groupId, isVideo, groupName, null, this@GroupCallViewModel).run() }
    }

    /** Joins the group's running call, once its E2EE key is at hand. */
    fun joinCall(groupId: String, groupName: String, isVideo: Boolean) {
        if (!beginCall(groupId, groupName, isVideo)) return
        viewModelScope.launch { JoinGroupCallCoroutine(groupId, this@GroupCallViewModel, groupName).run() }
    }

    /** As joinAdhocCall does: re-arms leaveCall and marks the call active; false when already connected. */
    private fun beginCall(groupId: String, groupName: String, isVideo: Boolean): Boolean {
        // The same sequence as joinAdhocCall, without the URL and token checks; isAdhoc is set to
        // false so leaveCall will notify the server.
        leaveJob?.cancel()
        if (callSession.isConnected()) return false
        leaving = false
        callJoined = true
        _uiState.value = _uiState.value.copy(groupId = groupId, groupName = groupName, isVideo = isVideo, isAdhoc = false,
            connectionState = ConnectionState.CONNECTING, error = null, isLeaving = false)
        markCallActive(groupId, groupName)
        return true
    }

    fun toggleMicrophone() {
        viewModelScope.launch { app.session.toggleMicrophone() }
    }

    fun toggleCamera() {
        viewModelScope.launch { app.session.toggleCamera() }
    }

    /**
     * The flag is set first, so repeated calls, such as a notification hang-up during a leave,
     * return at once.
     */
    fun leaveCall() {
        if (leaving) return
        leaving = true

        _uiState.value = _uiState.value.copy(isLeaving = true)

        // roomId and isAdhoc are read before the launch, because a join may replace uiState before
        // the coroutine runs.
        val roomId = _uiState.value.groupId
        val isAdhoc = _uiState.value.isAdhoc

        callSession.disconnect()
        setAudioRoute(false)
        e2eeKeyId?.let { CallE2EEKeyManager.clearKey(it) }
        e2eeKeyId = null

        leaveJob = viewModelScope.launch {
            if (!isAdhoc && roomId != null) {
                try {
                    // Failures reported through the Result and thrown exceptions are both only
                    // logged, so completeLeave still runs.
                    app.messaging.GroupCallRepository.leaveCall(roomId).onFailure {
                        Log.e("GroupCallVM", "Erreur leaveGroup", it)
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that a join which cancels leaveJob stops it here; otherwise
                    // completeLeave would reset the new call's state.
                    throw e
                } catch (e: Exception) {
                    Log.e("GroupCallVM", "Erreur leaveGroup", e)
                }
            }
            completeLeave()
        }
    }

    fun setAudioRoute(enable: Boolean) {
        val ctx = getApplication<Application>()
        val am = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // From API 31 the communication-device API is used: enabling picks the built-in speaker if
        // it is listed and otherwise changes nothing, and disabling clears the chosen device.
        // Older versions toggle the speakerphone flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (enable) {
                am.availableCommunicationDevices
                    .firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
                    ?.let { am.setCommunicationDevice(it) }
            } else {
                am.clearCommunicationDevice()
            }
        } else {
            @Suppress("DEPRECATION")
            am.isSpeakerphoneOn = enable
        }
    }

    fun vibrate() {
        try {
            val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vm = getApplication<Application>()
                    .getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vm.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                getApplication<Application>()
                    .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

            // A single 200 ms pulse at the default amplitude. Any exception from the system
            // services is logged rather than thrown.
            val effect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
            vibrator.vibrate(effect)
        } catch (e: Exception) {
            Log.e("GroupCallVM", "Vibration error", e)
        }
    }

    override fun onCleared() {
        // Stops any pending job so it cannot act after the view model is gone.
        pendingJob?.cancel()
        pendingJob = null

        // Disconnects only when no leave is running, since leaveCall has already disconnected and
        // routed audio back.
        if (!leaving) {
            if (callSession.isConnected()) {
                callSession.disconnect()
                setAudioRoute(false)
            }
        }

        // The shared call flags are reset only when no session remains connected, so a call still
        // live in the singleton stays marked active.
        if (!callSession.isConnected()) {
            resetState()
        }
    }

    /**
     * Process-wide call state that outlives any single view model; markCallActive sets it, and
     * resetState clears all but callEvents.
     */
    companion object {
        private val _callActive = MutableStateFlow(false)
        val callActive: StateFlow<Boolean> = _callActive.asStateFlow()

        private val _callId = MutableStateFlow<String?>(null)
        val callId: StateFlow<String?> = _callId.asStateFlow()

        private val _callTitle = MutableStateFlow("")
        val callTitle: StateFlow<String> = _callTitle.asStateFlow()

        /**
         * Public and mutable, so any code can post events. There is no replay, and one extra slot
         * buffers an event for a slow collector.
         */
        val callEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
        val callEventsFlow: SharedFlow<Any> = callEvents.asSharedFlow()

        /**
         * Called on every join and when the session reports a created conference. The room id and
         * title replace any earlier values.
         */
        fun markCallActive(roomId: String, title: String) {
            _callActive.value = true
            _callId.value = roomId
            _callTitle.value = title
        }
    }
}
