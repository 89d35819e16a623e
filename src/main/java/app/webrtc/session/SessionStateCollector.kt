package app.webrtc.session

import app.call.actions.CallEventCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies of [WebRtcSessionManager], selected by [branch]:
 * 0 emits a session event, 1 collects incoming signals.
 */
internal class SessionStateCollector(
    private val manager: WebRtcSessionManager,
    private val branch: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (branch) {
            // Branch 0 suspends until eventFlow accepts the event.
            0 -> manager.eventFlow.emit(Unit)
            // This suspends until signalFlow completes or the scope is cancelled. Any other branch
            // value does nothing.
            1 -> manager.signalingClient.signalFlow
                .collect(CallEventCollector(manager, 1))
        }
    }
}
