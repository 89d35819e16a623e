package app.work

import app.auth.ActionSuspendLambda
import app.signaling.SignalingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * A call session's signaling client. From construction it collects CallSignaling's flows on its
 * own [scope] (ActionSuspendLambda kind 1 launches one SignalingCollector subscription per kind, 0
 * to 5) and re-emits every item as a [SignalingEvent] on [events]. [replay] is how many recent
 * events a late collector still gets; the session clears that cache and cancels [scope] when it
 * is torn down.
 */
class SignalingClient(replay: Int) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val events = MutableSharedFlow<SignalingEvent>(replay = replay)

    /** Read-only view of [events], which WebRtcSessionManager collects. */
    val signalFlow: SharedFlow<SignalingEvent> = events.asSharedFlow()

    init {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = ActionSuspendLambda(this, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
