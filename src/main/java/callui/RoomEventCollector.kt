package callui

import app.call2.CallViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of a call session's events for CoroutineBlock kinds 8 (WebRtcSessionManager.events,
 * kind 0) and 10 (LiveRoomClient events, kind 1), with a string from IncomingCallCoroutine. Those
 * run only from IncomingCallCoroutine kinds 3 and 4, which no app code constructs, and nothing
 * shows what these kinds do with an event, so they are not written.
 */
class RoomEventCollector(
    private val id: String,
    private val viewModel: CallViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw IllegalStateException("callui.RoomEventCollector kind $kind not written")
    }
}
