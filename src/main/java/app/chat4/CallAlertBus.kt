package app.chat4

import com.cyvofen.govchat.core.model.MissedCallAlert
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Missed calls; ChatViewModel shows each one as a call-log entry in the open chat (one per sender
 * and timestamp). Nothing in the first commit emits on it yet.
 */
object CallAlertBus {
    private val _missedCalls = MutableSharedFlow<MissedCallAlert>(extraBufferCapacity = 16)
    val missedCalls: SharedFlow<MissedCallAlert> = _missedCalls.asSharedFlow()
}
