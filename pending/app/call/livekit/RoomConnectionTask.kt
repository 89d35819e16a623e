package app.call.livekit

import app.chat3.LifecycleOwner
import io.livekit.android.room.a_2
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs one of the two room collectors, chosen by [variant]. */
class RoomConnectionTask(
    val sessionHandle: LifecycleOwner,
    val room: a_2,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only 0 selects collectRoomEvents; every other value, negatives included, runs
        // collectRoomState.
        when (variant) {
            0 -> RoomCollectors.collectRoomEvents(sessionHandle, room)
            else -> RoomCollectors.collectRoomState(sessionHandle, room)
        }
    }
}
