package app.call2

import kotlinx.coroutines.CoroutineScope
import room.LiveRoomClient

/**
 * The LiveKit room counterpart of [StateFlowCollector]: IncomingCallCoroutine kind 4 launches
 * collectors 0 to 3 for a room, as kind 3 does for a WebRtcSessionManager. No code constructs
 * IncomingCallCoroutine kind 4, and nothing shows which room flows these collect, so they are not
 * written.
 */
class EventFlowCollector(
    private val room: LiveRoomClient,
    private val viewModel: CallViewModel,
    private val collectorId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        throw IllegalStateException("EventFlowCollector $collectorId (LiveKit room flows) not written")
    }
}
