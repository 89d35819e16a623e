package groupcall

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands the messages of the LiveKit session (LiveKitSessionManager.messages) on to the app's own
 * listeners; GroupCallViewModel forwards every one of them here.
 */
object LiveKitEventBus {
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val events: SharedFlow<Any> = _events.asSharedFlow()

    /** Suspends only while the buffer is full and a listener is slow. */
    suspend fun emit(message: Any) {
        _events.emit(message)
    }
}
