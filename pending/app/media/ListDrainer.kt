package app.media

import app.util.SharedState
import kotlin.coroutines.Continuation

/**
 * Under the shared lock, stores [mark] in the first slot (dispatch 0) or the second slot.
 * When [mark] is non-null, returns a copy of that slot's waiters and clears them; otherwise
 * returns null.
 */
suspend fun ListDrainer(dispatch: Int, carrier: SharedState, mark: CallResponse?) : List<Continuation<CallResponse>>? {
    carrier.lock.lock()
    try {
        if (dispatch == 0) {
            carrier.value = mark
        } else {
            carrier.secondValue = mark
        }
        val storage = if (dispatch == 0) carrier.waiters else carrier.secondWaiters
        // A null mark empties the slot and leaves the waiters queued. Otherwise the waiters are
        // copied and cleared under the lock, so only one drain returns each waiter.
        return if (mark != null) {
            val snapshot = storage.toList()
            storage.clear()
            snapshot
        } else {
            null
        }
    } finally {
        carrier.lock.unlock()
    }
}
