/*
 * Turns incoming call-signal maps into typed events on shared flows, keeps the pending incoming
 * offer and sends hangups. handleSignal reads the type, sender, payload and video flag from the
 * map and emits on the flow for that signal type; subscribers use the read-only views. An offer
 * from currentPeerId goes to selfOffers, while any other offer clears the ICE and answer replay
 * caches and replaces incomingOfferState. reset() clears that per-call state and the debounce
 * fields that hangUp uses.
 */
package app.messaging

import app.call3.AcceptState
import app.call3.CallStateStore
import com.cyvofen.govchat.core.model.IncomingOffer
import com.cyvofen.govchat.core.model.SignalType
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

object CallSignaling {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope and its other
     * children.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val processing = AtomicBoolean(false)
    val incomingOfferState = MutableStateFlow<IncomingOffer?>(null)
    
    /**
     * No replay: a subscriber that starts after an offer misses it, which is why the latest offer
     * is also held in incomingOfferState.
     */
    val offerEvents = MutableSharedFlow<IncomingOffer>(extraBufferCapacity = 1)
    val offers = offerEvents.asSharedFlow()
    
    val selfOfferEvents = MutableSharedFlow<IncomingOffer>(extraBufferCapacity = 1)
    val selfOffers = selfOfferEvents.asSharedFlow()
    
    /**
     * Replays up to 20 candidates to late subscribers, so candidates that arrive before the
     * connection starts collecting are kept; handleSignal and reset clear them so one call's
     * candidates are not replayed into the next.
     */
    val iceCandidateEvents = MutableSharedFlow<String>(replay = 20, extraBufferCapacity = 50)
    val iceCandidates = iceCandidateEvents.asSharedFlow()
    
    val answerEvents = MutableSharedFlow<String>(replay = 1)
    val answers = answerEvents.asSharedFlow()
    
    val hangupEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val hangups = hangupEvents.asSharedFlow()
    
    /**
     * No buffer: emit suspends handleSignal until every current subscriber takes the value, and
     * with no subscriber the event is dropped.
     */
    val callTimeoutEvents = MutableSharedFlow<Unit>()
    val callTimeouts = callTimeoutEvents.asSharedFlow()
    
    val busyEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val busySignals = busyEvents.asSharedFlow()
    
    val cameraStateEvents = MutableSharedFlow<Pair<String, Boolean>>(extraBufferCapacity = 1)
    val cameraStates = cameraStateEvents.asSharedFlow()
    
    /**
     * Group ids whose conversation is to be reloaded; CallViewModel hands each one to its call
     * handler (setIncomingGroupId).
     */
    val convoReloadTrigger = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * Offers from this sender go to selfOffers instead of replacing the incoming offer.
     */
    @Volatile var currentPeerId: String? = null
    var hangupInProgress = false
    var lastHangupTime = 0L
    val pendingSignals = ConcurrentLinkedQueue<Pair<String, String>>()

    @JvmStatic
    suspend fun handleSignal(data: Map<String, Any?>) {
        val type = SignalType.from(data["type"] as? String)
        val senderId = data["senderId"] as? String
        val payload = data["payload"] as? String
        // A missing or non-Boolean isVideo counts as a video call.
        val isVideo = data["isVideo"] as? Boolean ?: true
        
        when (type) {
            SignalType.OFFER -> {
                if (senderId != null && payload != null) {
                    val offer = IncomingOffer(senderId, "", payload, isVideo)
                    if (senderId == currentPeerId) {
                        selfOfferEvents.tryEmit(offer)
                    } else {
                        iceCandidateEvents.resetReplayCache()
                        answerEvents.resetReplayCache()
                        // Clearing first means the assignment below always changes the value, even
                        // when the new offer equals the current one.
                        incomingOfferState.value = null
                        incomingOfferState.value = offer
                        offerEvents.emit(offer)
                    }
                }
            }
            SignalType.ICE_CANDIDATE -> payload?.let { iceCandidateEvents.emit(it) }
            SignalType.ANSWER -> payload?.let { answerEvents.emit(it) }
            SignalType.HANGUP -> {
                hangupEvents.emit(senderId ?: "")
                // An accepted call keeps its offer state through a hangup; otherwise the pending
                // offer is dropped.
                if (CallStateStore.acceptState != AcceptState.ACCEPT) {
                    incomingOfferState.value = null
                }
            }
            SignalType.BUSY -> busyEvents.emit(Unit)
            SignalType.CALL_TIMEOUT -> {
                callTimeoutEvents.emit(Unit)
                incomingOfferState.value = null
            }
            SignalType.CAMERA_STATE -> {
                if (senderId != null && payload != null) {
                    // Only the exact payload "true" means the camera is on.
                    cameraStateEvents.emit(senderId to (payload == "true"))
                }
            }
            else -> {}
        }
    }

    /**
     * Leaves currentPeerId and processing as they are.
     */
    fun reset() {
        iceCandidateEvents.resetReplayCache()
        answerEvents.resetReplayCache()
        incomingOfferState.value = null
        pendingSignals.clear()
        hangupInProgress = false
        lastHangupTime = 0L
    }

    fun getCurrentOffer(): IncomingOffer? {
        val current = incomingOfferState.value
        // Offers older than 30 s read as null without being cleared: with timestamp 10 000 and now
        // 45 000 the age is 35 000, above 30 000.
        if (current != null && System.currentTimeMillis() - current.timestamp > 30000L) {
            return null
        }
        return current
    }

    /**
     * Starts the WebSocket listener for call signals (RealtimeSyncBlock kind 2) in [scope] unless
     * one is running: processing guards it, and the listener clears it when it stops, on an error
     * or when [scope] is cancelled, so a later caller starts it again.
     */
    fun startPresenceCollection(scope: CoroutineScope) {
        if (processing.compareAndSet(false, true)) {
            scope.launch { RealtimeSyncBlock(2).invoke(this) }
        }
    }

    /**
     * Cancels the adhoc call the caller started: the server drops it and tells the invitees
     * (ADHOC_CALL_CANCELLED). Failures are swallowed by AdhocCallRepo.deleteCall.
     */
    suspend fun sendAdhocCancel(adhocId: String) {
        AdhocCallRepo.deleteCall(adhocId)
    }

    fun hangUp(peerId: String) {
        val now = System.currentTimeMillis()
        // Debounce: with lastHangupTime 10 000, a call at 11 200 is 1 200 ms later, under 1 500,
        // so it returns without sending.
        if (now - lastHangupTime < 1500L || hangupInProgress) return
        hangupInProgress = true
        lastHangupTime = now
        
        WebSocketManager2.sendSignal(peerId, SignalType.HANGUP.value, "", false)
        incomingOfferState.value = null
        scope.launch {
            // The flag is cleared as soon as this coroutine runs, so the 1 500 ms window does most
            // of the debouncing.
            hangupInProgress = false
        }
    }
}
