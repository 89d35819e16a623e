package app.chat4

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Signals that incoming messages were stored; ChatViewModel reloads the open chat's history on
 * each event (the event carries nothing it reads). saveReceivedMessage emits each newly stored
 * incoming message.
 */
object IncomingMessageBus {
    internal val _events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    val events: SharedFlow<Any> = _events.asSharedFlow()
}
