package app.call2

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.call.state.NameResolver
import app.call3.CallSession
import app.call3.CallStateStore
import app.messaging.AdhocCallRepo
import app.messaging.CallSignaling
import app.calls.AppCore
import app.callflow.SuspendingTask
import app.ui.screen.ComposeScreens
import app.webrtc.session.WebRtcSessionManager as CallHandler
import app.webrtc.session.WebRtcSessionManager
import com.cyvofen.govchat.core.model.CallFlowState
import com.cyvofen.govchat.core.model.CallUiState
import com.cyvofen.govchat.core.model.IncomingOffer
import com.cyvofen.govchat.core.model.RtcConnectionState
import com.cyvofen.govchat.core.services.CallService
import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO
import org.webrtc.VideoTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// ─── ViewModel d'appel ─────────────────────────────────
class CallViewModel(app: Application) : AndroidViewModel(app) {

    // ── source de vérité unique : machine à états ───
    internal val _callFlow = MutableStateFlow(CallFlowState.IDLE)
    val callFlow: StateFlow<CallFlowState> = _callFlow.asStateFlow()

    /**
     * Eagerly keeps .value in sync with _callFlow from construction, even before any UI collector
     * subscribes.
     */
    val isIncoming: StateFlow<Boolean> =
        _callFlow.map { it == CallFlowState.INCOMING }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isOutgoing: StateFlow<Boolean> =
        _callFlow.map { it == CallFlowState.OUTGOING }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // UI State unique
    internal val mutableUiState = MutableStateFlow(CallUiState())
    val uiState: StateFlow<CallUiState> = mutableUiState.asStateFlow()

    // Speaker état
    internal val mutableSpeakerOn = MutableStateFlow(false)
    val speakerOn: StateFlow<Boolean> = mutableSpeakerOn.asStateFlow()

    internal val mutableErrorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = mutableErrorMessage.asStateFlow()

    // The waiting group call shown in the banner (CallEventCollector kind 7 clears it by groupId).
    internal val mutableCallerName = MutableStateFlow<WaitingGroupCall?>(null)
    val callerName: StateFlow<WaitingGroupCall?> = mutableCallerName.asStateFlow()

    // The waiting group call the user joins (ContextAction kind 1); CallScreenEffect kind 4 opens it.
    internal val joinedWaitingCall = MutableSharedFlow<WaitingGroupCall>(extraBufferCapacity = 1)

    internal val mutableVideoOn = MutableStateFlow(false)
    val videoOn: StateFlow<Boolean> = mutableVideoOn.asStateFlow()

    internal val mutableStatusText = MutableStateFlow<String?>(null)
    val statusText: StateFlow<String?> = mutableStatusText.asStateFlow()

    // Événements one-shot : sans replay, un slot de buffer supplémentaire
    // (the adhoc call info that AdhocCallInfoCollector forwards once the call state is torn down)
    internal val mutableEvents = MutableSharedFlow<AdhocCallInfoDTO>(extraBufferCapacity = 1)
    val events: SharedFlow<AdhocCallInfoDTO> = mutableEvents.asSharedFlow()

    private val mutableToasts = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val toasts: SharedFlow<String> = mutableToasts.asSharedFlow()

    // Signal explicite de fin d'appel — émis uniquement depuis endCall(), jamais depuis un StateFlow
    private val mutableHangupSignal = MutableSharedFlow<Unit>()
    /**
     * Only endCall() emits here, after the state has reached IDLE.
     */
    val hangupSignal: SharedFlow<Unit> = mutableHangupSignal.asSharedFlow()

    internal val mutableDuration = MutableStateFlow<Long?>(null)
    val duration: StateFlow<Long?> = mutableDuration.asStateFlow()

    // The remote video track (CallEventCollector kinds 11 and 15); null while there is none.
    internal val mutableStatusFlag = MutableStateFlow<VideoTrack?>(null)
    val statusFlag: StateFlow<VideoTrack?> = mutableStatusFlag.asStateFlow()

    // The local video track (CallEventCollector kinds 10 and 14); null while there is none.
    internal val mutableLocalVideoTrack = MutableStateFlow<VideoTrack?>(null)
    val localVideoTrack: StateFlow<VideoTrack?> = mutableLocalVideoTrack.asStateFlow()

    internal val mutableBusy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = mutableBusy.asStateFlow()

    // Warning shown while a call is slow to connect; cleared when the caller of the pending offer
    // hangs up (CallEventCollector kind 4).
    internal val mutableConnectWarning = MutableStateFlow<String?>(null)
    val connectWarning: StateFlow<String?> = mutableConnectWarning.asStateFlow()

    // ── Jobs de timeout et watchdog ────────────────────
    internal var ringTimeoutJob: Job? = null
    private var watchdogJob: Job? = null

    // Mutex de createCallHandler() — verrouille la séquence arrêt → libération → création du handler
    internal val callMutex = Mutex()

    // Mutex endCall() — protège la séquence complète de fin d'appel jusqu'au passage à IDLE.
    internal val hangupMutex = Mutex()

    // Job du status collector — annulé avant chaque reconfiguration du CallHandler
    // pour garantir qu'à tout instant exactement un seul collector est actif.
    internal var statusCollectorJob: Job? = null

    // Job dédié au timer de durée — distinct de statusCollectorJob
    // La garde timerJob.isActive dans startDurationTimer() protège contre les doubles lancements
    internal var timerJob: Job? = null

    // Job de cleanup UI — annulé par endCall()
    internal var cleanupJob: Job? = null

    // Timestamp de début d'appel
    internal var callStartTime: Long = 0L

    // ── CallHandler actif ─────
    internal var callHandler: CallHandler? = null

    // Mémorise l'offer entrante
    internal var storedIncomingOffer: IncomingOffer? = null

    // Identifiant du correspondant de l'appel en cours
    internal var currentPeerId: String? = null

    /** A second caller's offer received during a call (call waiting); SuspendingTask variant 8 sets it. */
    internal val waitingOffer = MutableStateFlow<IncomingOffer?>(null)

    // ───────────────────────────────────────────────────────────────────────────
    // init — lance les observateurs, restaure une offer entrante en attente
    // ou un appel sortant/actif encore présent dans CallSession si l'écran est ré-instancié
    init {
        // Observe la réponse de l'autre participant à un adhoc en cours
        viewModelScope.launch(Dispatchers.IO) { AdhocCallRepo.observeAdhocAnswerAcrossGroups() }
        viewModelScope.launch(Dispatchers.IO) { AdhocCallRepo.observeAdhocActivation() }
        // The ad hoc call's progress reaches this call: who is being added, answered, ended, activated.
        viewModelScope.launch { CallStateCoroutine(this@CallViewModel).collectParticipantEvents() }
        viewModelScope.launch { CallStateCoroutine(this@CallViewModel).collectStatusEvents() }
        viewModelScope.launch { CallStateCoroutine(this@CallViewModel).collectErrorEvents() }
        viewModelScope.launch { CallStateCoroutine(this@CallViewModel).collectMediaEvents() }

        viewModelScope.launch {
            CallSignaling.answers.collect {
                // An answer only counts while OUTGOING, so late or duplicate answers after hang-up
                // or activation are ignored. The ring timeout is cancelled before switching to
                // ACTIVE.
                if (_callFlow.value == CallFlowState.OUTGOING) {
                    cancelRingTimeout()
                    _callFlow.value = CallFlowState.ACTIVE
                    startDurationTimer()
                }
            }
        }
        viewModelScope.launch {
            CallSignaling.busySignals.collect {
                if (_callFlow.value == CallFlowState.OUTGOING) {
                    endCall(getApplication())
                }
            }
        }

        // Incoming offers (ring, waiting call or BUSY) and the peer's hang-up, collected for the
        // view model's life; the offer handler runs before the state update below.
        viewModelScope.launch { CallStateCoroutine(this@CallViewModel).collectOffers() }
        viewModelScope.launch { CallStateCoroutine(this@CallViewModel).collectHangups() }

        // Offres entrantes diffusées pendant que le ViewModel est vivant
        viewModelScope.launch {
            CallSignaling.offers.collect { offer ->
                if (_callFlow.value != CallFlowState.IDLE && _callFlow.value != CallFlowState.INCOMING) return@collect
                _callFlow.value = CallFlowState.INCOMING  // ← source de vérité
                mutableUiState.update {
                    it.copy(
                        targetId = offer.senderId,
                        targetName = NameResolver.resolveName(offer.senderId),
                        isVideoCall = offer.isVideoCall
                    )
                }
            }
        }

        // Collecte les présences live depuis CallSignaling
        viewModelScope.launch {
            CallSignaling.startPresenceCollection(viewModelScope)
        }

        // ── Collector hangupBroadcast ─────────────────────────────────────
        viewModelScope.launch {
            CallSignaling.hangups.collect {
                callHandler = null
            }
        }

        // ── Collector hangupEvent ──
        // Idempotent : hangupMutex et la garde IDLE de endCall() empêchent le double nettoyage.
        viewModelScope.launch {
            CallService.callEnded.collect {
                if (_callFlow.value != CallFlowState.IDLE) {
                    endCall(getApplication())
                }
            }
        }

        // ── Restauration d'un appel entrant en attente ────
        // Si CallSignaling détient encore une offer, la reconstruire dans mutableUiState pour que l'UI l'affiche immédiatement.
        val existingOffer = CallSignaling.getCurrentOffer()
        // A pending offer takes priority. Once INCOMING is set here, the outgoing/active session
        // restore below is skipped.
        if (existingOffer != null && _callFlow.value == CallFlowState.IDLE) {
            storedIncomingOffer = existingOffer
            currentPeerId = existingOffer.senderId
            _callFlow.value = CallFlowState.INCOMING
            mutableUiState.update {
                it.copy(
                    targetId = existingOffer.senderId,
                    targetName = NameResolver.resolveName(existingOffer.senderId),
                    isVideoCall = existingOffer.isVideoCall
                )
            }
        }

        // Ne tenter la restauration que si l'état est vraiment libre
        if (_callFlow.value == CallFlowState.IDLE) {
            // This is the same condition onCleared() uses to leave a call running, so only a
            // handler kept alive there is picked up again.
            if (CallSession.callHandler != null &&
                setOf(CallFlowState.OUTGOING, CallFlowState.ACTIVE).contains(CallSession.callFlowState)
            ) {
                val handler = CallSession.callHandler
                if (handler != null) {
                    this.callHandler = handler
                    currentPeerId = CallSession.targetId
                    // lastUpdate holds the start time written by startDurationTimer(), so the
                    // restored duration continues from the original start, not from screen
                    // recreation.
                    callStartTime = CallSession.lastUpdate                    // restaure le timestamp
                    ComposeScreens.loaderInitialized = CallSession.isVideoCall
                    _callFlow.value = CallSession.callFlowState

                    mutableUiState.update {
                        it.copy(
                            targetId = CallSession.targetId ?: "",
                            targetName = CallSession.targetName ?: "",
                            isVideoCall = CallSession.isVideoCall,
                            isOutgoingCall = CallSession.callFlowState == CallFlowState.OUTGOING,
                            isCallActive = CallSession.callFlowState == CallFlowState.ACTIVE,
                            isCameraOn = CallSession.isVideoCall,
                            isVideoEnabled = CallSession.isVideoCall
                        )
                    }

                    // statusCollectorJob annulé si un collector précédent existe
                    statusCollectorJob?.cancel()
                    // The label is resolved once, outside the collector, instead of on every
                    // status change.
                    val connectedLabel = getApplication<Application>().getString(RtcConnectionState.CONNECTED.stringRes)
                    statusCollectorJob = viewModelScope.launch {
                        handler.statusState.collect { s ->
                            if (s == connectedLabel) {
                                mutableUiState.update { it.copy(statusMessage = connectedLabel, isConnected = true) }
                                if (_callFlow.value == CallFlowState.ACTIVE) {
                                    startDurationTimer()
                                }
                            }
                        }
                    }

                    // ── Timer restauré si appel déjà ACTIVE ──────
                    if (CallSession.callFlowState == CallFlowState.ACTIVE && callStartTime > 0L) {
                        timerJob = viewModelScope.launch {
                            while (isActive) {
                                mutableDuration.value = (System.currentTimeMillis() - callStartTime) / 1000L
                                delay(1_000L)
                            }
                        }
                    }
                }
            }
        }

        // compareAndSet lets only the instance that flips inFlight from false to true launch the
        // restore. It runs in AdhocCallRepo.scope, so it is not cancelled with this ViewModel.
        if (AdhocCallRepo.inFlight.compareAndSet(false, true)) {
            AdhocCallRepo.scope.launch {
                AdhocCallRepo.restoreActiveAndIncomingCalls()
            }
        }

        // ── Collector callSession ──────────────────────────────
        // Le mutex callMutex protège l'écriture de callHandler.
        viewModelScope.launch {
            // Writes are taken under callMutex so they cannot interleave with
            // createCallHandler()'s stop → release → create sequence.
            CallSession.handlerFlow.collect { handler ->
                callMutex.withLock { callHandler = handler }
            }
        }

        viewModelScope.launch {
            CallSignaling.convoReloadTrigger.collect { incomingGroupId ->
                callHandler?.setIncomingGroupId(incomingGroupId)
            }
        }

        // Arrête le timer de durée dès que l'appel quitte ACTIVE
        viewModelScope.launch {
            // Any state other than ACTIVE (ENDING, IDLE, INCOMING, OUTGOING) stops the duration
            // timer. Its last value stays in duration until endCall() sets it to null.
            callFlow.collect { state ->
                if (state != CallFlowState.ACTIVE) {
                    timerJob?.cancel()
                    timerJob = null
                }
            }
        }

        viewModelScope.launch {
            CallSignaling.callTimeouts.collect {
                onNoAnswer()
            }
        }
    }

    /**
     * When CallSession still holds an OUTGOING/ACTIVE handler, it is neither hung up nor released.
     * Only this ViewModel's collector and reference are dropped, so a new instance can restore the
     * call.
     */
    override fun onCleared() {
        // Appel encore vivant dans CallSession : on détache seulement le collector et le handler
        if (CallSession.callHandler != null &&
            setOf(CallFlowState.OUTGOING, CallFlowState.ACTIVE).contains(CallSession.callFlowState)
        ) {
            statusCollectorJob?.cancel()
            statusCollectorJob = null
            callHandler = null
            return
        }
        AdhocCallRepo.scope.launch(Dispatchers.IO) {
            endCall(getApplication())
        }
    }

    // ── Crée un nouveau handler WebRTC et rattache son collector de statut ──
    private suspend fun createCallHandler(): WebRtcSessionManager = callMutex.withLock { resetOutgoingSession() }

    // The same stop → release → create sequence without taking callMutex, for the accept and
    // answer paths, which already hold it (the mutex is not reentrant).
    internal fun resetOutgoingSession(): WebRtcSessionManager = run {
        statusCollectorJob?.cancel()
        statusCollectorJob = null
        callHandler?.resetSession()
        val handler = WebRtcSessionManager()
        handler.initialize(getApplication())
        callHandler = handler
        val connectedLabel = getApplication<Application>().getString(RtcConnectionState.CONNECTED.stringRes)
        statusCollectorJob = viewModelScope.launch {
            // The session's video tracks, the remote camera flag and its end, for as long as
            // this collector lives (CallFlowObserver kinds 0 to 3).
            for (kind in 0..3) launch { CallFlowObserver(kind, handler, this@CallViewModel).run() }
            handler.statusState.collect { s ->
                if (s == connectedLabel) {
                    mutableUiState.update { it.copy(statusMessage = connectedLabel, isConnected = true) }
                    if (_callFlow.value == CallFlowState.ACTIVE) {
                        startDurationTimer()
                    }
                }
            }
        }
        handler
    }

    // ── Pas de réponse : affiche le statut puis raccroche ──
    internal suspend fun onNoAnswer() {
        // Only an outgoing call that is still ringing reacts. The 1.5 s delay keeps "Pas de
        // réponse" on screen before endCall() resets uiState.
        if (_callFlow.value != CallFlowState.OUTGOING) return
        mutableUiState.update { it.copy(statusMessage = "Pas de réponse") }
        delay(1500L)
        endCall(getApplication())
    }

    fun setMuted(muted: Boolean) {
        viewModelScope.launch {
            callHandler?.setMuted(muted)
        }
    }

    // ── Annule le timeout de sonnerie ─────────────────────────────────────
    fun cancelRingTimeout() {
        ringTimeoutJob?.cancel()
        ringTimeoutJob = null
    }

    // ── Initialise WebRTC et prépare la session d'appel ───────────────────
    fun initWebRtc(context: Context) {
        viewModelScope.launch {
            try {
                // A handler is created only when none is attached. A restored or
                // CallSession-provided handler is reused as is.
                if (callHandler == null) {
                    createCallHandler()
                }
            } catch (e: Exception) {
                Log.e("CallViewModel", "Erreur lors de l'initialisation WebRTC", e)
                mutableErrorMessage.value = "Erreur lors de l'initialisation: ${e.message}"
            }
        }
    }

    // ── Fin d'appel propre ────────────────────────────────────────────────
    // Source de vérité unique pour la logique de fin d'appel.
    suspend fun endCall(context: Context) {
        // hangupMutex serialises endCall() callers (rejection, no answer, hangupEvent, onCleared).
        // A second caller waits for the first to finish, then stops at the IDLE check.
        hangupMutex.withLock {
            if (speakerOn.value) return@withLock

            // Because of this check, repeated calls after a completed hang-up do nothing, which
            // makes the hangupEvent collector idempotent.
            if (_callFlow.value == CallFlowState.IDLE) return@withLock

            // Transition vers ENDING avant tout nettoyage
            _callFlow.value = CallFlowState.ENDING

            // CallSession is cleared before any other cleanup. After this, onCleared() and a
            // recreated ViewModel's init no longer see an OUTGOING/ACTIVE handler to keep or
            // restore.
            CallSession.callHandler = null
            CallSession.targetId = null
            CallSession.targetName = null
            CallSession.isVideoCall = false
            CallSession.lastUpdate = 0L
            CallSession.callFlowState = CallFlowState.IDLE

            timerJob?.cancel()
            timerJob = null
            callStartTime = 0L
            cancelRingTimeout()
            cancelWatchdog()
            cleanupJob?.cancel(); cleanupJob = null
            mutableCallerName.value = null
            statusCollectorJob?.cancel(); statusCollectorJob = null
            mutableErrorMessage.value = null
            storedIncomingOffer = null

            // Annule l'adhoc en cours
            val adhocId = AdhocCallRepo.activeAdhocIdFlow.value
            if (adhocId != null) {
                // The adhoc cancel is sent on IO without being awaited, so a slow network does not
                // hold hangupMutex.
                viewModelScope.launch(Dispatchers.IO) {
                    CallSignaling.sendAdhocCancel(adhocId)
                }
                mutableStatusText.value = null
            }

            // The peer id is copied before currentPeerId is reset, so hangUp() always receives
            // the id of this call.
            val peerId = currentPeerId
            if (peerId != null) {
                CallSignaling.hangUp(peerId)
            }
            currentPeerId = null
            mutableDuration.value = null
            mutableStatusFlag.value = null

            // Invalide la référence avant le shutdown
            val hangUpHandler = callHandler
            // callHandler is nulled before shutdown begins, so setMuted() and setIncomingGroupId()
            // become no-ops instead of reaching a handler that is hanging up.
            callHandler = null
            try {
                hangUpHandler?.endCall()
                // resetSession() follows endCall() after a 100 ms pause. An exception from either is
                // only logged, so the rest of the cleanup still runs.
                delay(100L)
                hangUpHandler?.resetSession()
            } catch (e: Exception) {
                Log.e("CallViewModel", "Erreur pendant le nettoyage WebRTC", e)
            }

            mutableUiState.value = CallUiState()
            CallStateStore.reset()
            CallSignaling.reset()
            AppCore.startForegroundService(context, "ACTION_HANGUP_CALL", null, true)
            // IDLE is set only after every reset above, so a callFlow observer that sees IDLE also
            // sees an empty uiState and cleared CallSession.
            _callFlow.value = CallFlowState.IDLE
            // hangupSignal has no replay and no buffer. The signal is lost if nobody is
            // collecting, and emit() waits for every collector while hangupMutex is still held.
            mutableHangupSignal.emit(Unit)
        }
    }

    /**
     * An offer from CallSignaling: rings when idle, holds a second caller as waitingOffer, or
     * applies a new SDP from the current peer. The work is SuspendingTask variant 8.
     */
    internal suspend fun onIncomingOffer(offer: IncomingOffer) {
        SuspendingTask(8, null, null, null, this, offer).invokeSuspend(null)
    }

    /** The peer of this call hung up, so the call ends here as well. */
    internal suspend fun onPeerHungUp() = endCall(getApplication())

    fun cancelWatchdog() { watchdogJob?.cancel(); watchdogJob = null }

    // The call screen's buttons (CallScreen's CallControlBar); the bodies are CallControlAction
    // kinds 2, 3 and 4.
    fun toggleMicrophone() { app.call.actions.CallControlAction(2, this).invoke() }
    fun toggleCamera() { app.call.actions.CallControlAction(3, this).invoke() }
    fun toggleSpeaker() { app.call.actions.CallControlAction(4, this).invoke() }

    /**
     * The mini player's reaction to a change of uiState.isConnected (CallStateCoroutine.
     * collectUiStateChanges, which nothing starts). Nothing in the code shows what it does.
     */
    internal fun updateMiniPlayer(isConnected: Boolean): Unit =
        throw IllegalStateException("updateMiniPlayer($isConnected) not written")
    fun appContext(): Application = getApplication()

    // ── Démarre le timer de durée dans timerJob ──
    internal fun startDurationTimer() {
        // callStartTime and CallSession.lastUpdate are set only when a new timer starts. Repeated
        // CONNECTED statuses therefore do not reset the start time.
        if (timerJob?.isActive == true) return  // timer déjà actif — évite le double-lancement

        val now = System.currentTimeMillis()
        callStartTime = now
        CallSession.lastUpdate = now

        timerJob = viewModelScope.launch {
            while (isActive) {
                // Elapsed time is truncated to whole seconds, e.g. 65 400 ms since start gives 65.
                mutableDuration.value = (System.currentTimeMillis() - callStartTime) / 1000L
                delay(1_000L)
            }
        }
    }

    fun vibrate() {
        try {
            // This is a single 200 ms pulse at the device's default amplitude.
            val effect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
            // VibratorManager is used from API 31 (S); earlier versions fall back to
            // VIBRATOR_SERVICE. Any failure is only logged, so a missing vibrator never breaks the
            // call screen.
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val manager = getApplication<Application>().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                manager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                getApplication<Application>().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
            vibrator.vibrate(effect)
        } catch (e: Exception) {
            Log.e("CallViewModel", "Vibration error", e)
        }
    }

}
