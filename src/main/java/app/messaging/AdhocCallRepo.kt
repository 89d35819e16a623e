package app.messaging

import android.util.Log
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.AdhocCallAddRequest
import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO
import com.cyvofen.govchat.data.remote.model.AdhocCallInviteRequest
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Process-wide singleton, so every screen observes the same active call.
 */
object AdhocCallRepo {

    internal val scope   = CoroutineScope(Dispatchers.IO + SupervisorJob())
    internal val inFlight = AtomicBoolean(false)

    // ── État exposé à l'UI ────────────────────────────────────────────────────
    private val _activeCallInfo = MutableStateFlow<AdhocCallInfoDTO?>(null)
    val activeCallInfoFlow: StateFlow<AdhocCallInfoDTO?> = _activeCallInfo.asStateFlow()

    private val _activeAdhocId = MutableStateFlow<String?>(null)
    val activeAdhocIdFlow: StateFlow<String?> = _activeAdhocId.asStateFlow()

    /**
     * With no replay, an emission reaches only current collectors. The one-slot buffer lets
     * tryEmit succeed once while a collector is slow.
     */
    private val _callEvents        = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val callEventsFlow     = _callEvents.asSharedFlow()
    private val _participantEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val participantEventsFlow = _participantEvents.asSharedFlow()
    private val _mediaEvents       = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val mediaEventsFlow    = _mediaEvents.asSharedFlow()
    private val _statusEvents      = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val statusEventsFlow   = _statusEvents.asSharedFlow()
    private val _reactionEvents    = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val reactionEventsFlow = _reactionEvents.asSharedFlow()
    private val _errorEvents       = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val errorEventsFlow    = _errorEvents.asSharedFlow()
    // ── Initier un appel group ────────────────────────────────────────────────
    @JvmName("initiateCall")
    suspend fun initiateCall(
        adhocId: String,
        participants: List<String>,
        isVideo: Boolean
    ): Result<AdhocCallInfoDTO> {
        return try {
            val info = RestClient.api
                .createAdhocCall(
                    AdhocCallInviteRequest(
                        p2pPartnerId  = adhocId,
                        invitedIds    = participants,
                        isVideo       = isVideo
                    )
                )
            // Info is published before the id, so a collector reacting to the id already finds
            // matching info. The id comes from the server response, not from the argument.
            _activeCallInfo.value = info
            _activeAdhocId.value  = info.adhocId
            Result.success(info)
        } catch (e: Exception) {
            Log.e("AdhocCallRepo", "initiateCall error: ${e.message}")
            Result.failure(e)
        }
    }

    // ── Accepter un appel (rejoindre) ─────────────────────────────────────────
    @JvmName("joinCall")
    suspend fun joinCall(adhocId: String): Result<AdhocCallInfoDTO> {
        return try {
            // Only the call info is updated here; activeAdhocIdFlow keeps whatever value it
            // already held.
            val info = RestClient.api.joinAdhocCall(adhocId)
            _activeCallInfo.value = info
            Result.success(info)
        } catch (e: Exception) {
            Log.e("AdhocCallRepo", "joinCall error: ${e.message}")
            Result.failure(e)
        }
    }

    // ── Refuser un appel ──────────────────────────────────────────────────────
    @JvmName("declineCall")
    suspend fun declineCall(adhocId: String): Result<Unit> {
        return try {
            // No local state changes, and failures are returned to the caller without logging.
            RestClient.api.declineAdhocCall(adhocId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ── Inviter d'autres participants ─────────────────────────────────────────
    @JvmName("inviteToCall")
    suspend fun inviteToCall(
        adhocId: String,
        newParticipants: List<String>
    ): Result<Unit> {
        return try {
            RestClient.api
                .inviteToAdhocCall(adhocId, AdhocCallAddRequest(newParticipants))
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ── Quitter l'appel ───────────────────────────────────────────────────────
    @JvmName("leaveCall")
    suspend fun leaveCall(adhocId: String): Result<Unit> {
        return try {
            // Local state is cleared only after the server accepts the leave. On failure the call
            // stays active here.
            RestClient.api.leaveAdhocCall(adhocId)
            _activeCallInfo.value = null
            _activeAdhocId.value  = null
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // ── Supprimer l'appel (initiateur) ────────────────────────────────────────
    suspend fun deleteCall(adhocId: String) {
        try {
            // Server errors are swallowed, and local state is always cleared afterwards. The UI
            // leaves the call even if the delete failed.
            RestClient.api.deleteAdhocCall(adhocId)
        } catch (_: Exception) {}
        _activeCallInfo.value = null
        _activeAdhocId.value  = null
    }

    /**
     * Listens to the WebSocket for adhoc call events (RealtimeSyncBlock kind 0), through which the
     * active and incoming adhoc calls come back. Callers start it once, under inFlight, in [scope];
     * the listener clears inFlight when it stops on an error.
     */
    suspend fun restoreActiveAndIncomingCalls() {
        RealtimeSyncBlock(0).invoke(scope)
    }

    /**
     * One ad hoc call event from the WebSocket (SignalCollectors.adhocCollector): an invitation
     * (INCOMING_ADHOC_CALL) goes on [callEventsFlow] (see below), a change of who is in a call
     * (ADHOC_CALL_UPDATE) on [participantEventsFlow], the end of a call (ADHOC_CALL_CANCELLED) on
     * [errorEventsFlow] as its id, after the call in progress, if it is that one, is left here and
     * in the LiveKit session. Events without a readable adhocInfo and other types are skipped.
     */
    internal suspend fun handleEvent(data: Map<String, Any?>) {
        val info = parseAdhocCallInfo(data) ?: return
        when (data["type"]) {
            // From the partner of the one-to-one call in progress, it is that call growing: it
            // becomes the call in progress here (activation joins it); else an invitation.
            "INCOMING_ADHOC_CALL" -> if (info.initiatorId == CallSignaling.currentPeerId) {
                _activeCallInfo.value = info
                _activeAdhocId.value = info.adhocId
            } else {
                _callEvents.emit(info)
            }
            "ADHOC_CALL_UPDATE" -> _participantEvents.emit(info)
            "ADHOC_CALL_CANCELLED" -> {
                if (_activeCallInfo.value?.adhocId == info.adhocId) {
                    _activeCallInfo.value = null
                    _activeAdhocId.value = null
                    app.session.LiveKitSessionManager._adhocCallCancelled.tryEmit(Unit)
                }
                _errorEvents.emit(info.adhocId)
            }
        }
    }

    /**
     * Watches for the answers to the ad hoc call in progress, whichever chat it was started from;
     * CallViewModel starts it on IO for its lifetime. Each update of that call refreshes its info
     * (this user's own token and room address kept); once someone other than its initiator and
     * the one-to-one partner is in it, the call is answered and its id goes on [statusEventsFlow].
     */
    suspend fun observeAdhocAnswerAcrossGroups() {
        participantEventsFlow.collect { event ->
            val info = event as AdhocCallInfoDTO
            val active = _activeCallInfo.value?.takeIf { it.adhocId == info.adhocId } ?: return@collect
            _activeCallInfo.value = info.copy(token = active.token ?: info.token, lkUrl = active.lkUrl ?: info.lkUrl)
            val partner = CallSignaling.currentPeerId
            if (info.participants.any { it != info.initiatorId && it != partner }) _statusEvents.emit(info.adhocId)
        }
    }

    /**
     * Watches for the activation of an ad hoc call (started like observeAdhocAnswerAcrossGroups):
     * the first answer to the call in progress puts its info on [mediaEventsFlow], on which the
     * one-to-one call gives way to the call's room (AdhocCallInfoCollector). A user invited with
     * the one-to-one call, who has not joined it yet, joins it first for a token of their own.
     */
    suspend fun observeAdhocActivation() {
        var activated: String? = null
        statusEventsFlow.collect { event ->
            val adhocId = event as String
            val info = _activeCallInfo.value?.takeIf { it.adhocId == adhocId && adhocId != activated } ?: return@collect
            activated = adhocId
            val joined = if (info.token != null) info else joinCall(adhocId).getOrNull() ?: return@collect
            _mediaEvents.emit(joined)
        }
    }

    // ── Parser les events WebSocket ───────────────────────────────────────────
    fun parseAdhocCallInfo(map: Map<String, Any?>): AdhocCallInfoDTO? {
        return try {
            // Returns null when adhocInfo is missing or not an object, or when adhocId is missing.
            // Other fields fall back to defaults. The List<String> cast checks only that the value
            // is a List, not its element types.
            val info = map["adhocInfo"] as? Map<*, *> ?: return null
            AdhocCallInfoDTO(
                adhocId      = info["adhocId"] as? String ?: return null,
                roomName     = info["roomName"] as? String ?: "",
                isVideo      = info["isVideo"] as? Boolean ?: false,
                token        = info["token"] as? String,
                lkUrl        = info["lkUrl"] as? String,
                e2eKey       = info["e2eKey"] as? String,
                participants = info["participants"] as? List<String> ?: emptyList(),
                initiatorId  = info["initiatorId"] as? String ?: ""
            )
        } catch (e: Exception) {
            Log.e("AdhocCallRepo", "Parse error: ${e.message}")
            null
        }
    }
}
