package app.messaging

import com.cyvofen.govchat.core.model.ConnectionState
import com.cyvofen.govchat.core.model.SignalType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The collectors of RealtimeSyncBlock's WebSocket listeners. WebSocketManager routes some types
 * itself and hands every other event, unchanged, to WebSocketManager2.incomingEvents; each
 * collector here takes the types that belong to its repository.
 */
object SignalCollectors {
    /** 1:1 call signals (kind 2): CallSignaling.handleSignal picks its own types and skips the rest. */
    @JvmField
    val callCollector = FlowCollector<Map<String, Any?>> { CallSignaling.handleSignal(it) }

    /** Group call signals (kind 3): GROUP_CALL_START/JOIN/UPDATE/END, see GroupCallRepository.handleSignal. */
    @JvmField
    val groupCollector = FlowCollector<Map<String, Any?>> { GroupCallRepository.handleSignal(it) }

    /** Chat messages (kind 4): MESSAGE, and SYSTEM, which is a 1:1 message without group id. */
    @JvmField
    val messageCollector = FlowCollector<Map<String, Any?>> { data ->
        when (SignalType.from(data["type"] as? String)) {
            SignalType.MESSAGE, SignalType.SYSTEM -> MessageRepository.processIncomingMessage(data)
            else -> {}
        }
    }

    /**
     * Ad hoc call events (kind 0), the server's INCOMING_ADHOC_CALL, ADHOC_CALL_UPDATE and
     * ADHOC_CALL_CANCELLED, each carrying adhocInfo: see AdhocCallRepo.handleEvent.
     */
    @JvmField
    val adhocCollector = FlowCollector<Map<String, Any?>> { AdhocCallRepo.handleEvent(it) }

    /**
     * Connection state changes (kind 5, started with the group call listener): once the socket is
     * connected again, the group and ad hoc call listeners that stopped on an error listen again.
     */
    @JvmField
    val connectionCollector = FlowCollector<ConnectionState> { state ->
        if (state == ConnectionState.CONNECTED) {
            GroupCallRepository.startListening()
            if (AdhocCallRepo.inFlight.compareAndSet(false, true)) {
                AdhocCallRepo.scope.launch { AdhocCallRepo.restoreActiveAndIncomingCalls() }
            }
        }
    }
}
