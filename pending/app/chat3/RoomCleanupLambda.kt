/*
 * Runs inside a coroutine and releases a room's resources. It clears q.d and r.e and runs s and t
 * through a mode-7 MultiBodySuspendLambda. Then it cancels x, closes w and y, nulls each slot and
 * resets D to false.
 */
package app.chat3

import app.tasks.MultiBodySuspendLambda
import io.livekit.android.room.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock

internal class RoomCleanupLambda(room: a_2) : suspend (CoroutineScope) -> Unit {
    private val room: a_2

    override suspend fun invoke(scope: CoroutineScope) {
        // Everything is released while holding the room's mutex.
        room.I.withLock {
            room.q.d = null
            room.r.e = null
            // runBlocking makes the current thread wait inside the lock until the mode-7 block for
            // s returns, so it finishes before s is set to null.
            room.s?.let { it ->
                runBlocking(block = MultiBodySuspendLambda(it, null, 7))
            }
            room.s = null
            room.t?.let { it ->
                runBlocking(block = MultiBodySuspendLambda(it, null, 7))
            }
            room.t = null
            room.x?.let { it ->
                it.cancel()
            }
            room.x = null
            // Each object is closed or cancelled before its field is cleared, because once the
            // field is null nothing can reach it.
            room.w?.let { it ->
                it.close()
            }
            room.w = null
            room.u = null
            room.y?.let { it ->
                it.close()
            }
            room.y = null
            room.v_3 = null
            room.D = false
        }
    }

    init {
        this.room = room
    }
}
