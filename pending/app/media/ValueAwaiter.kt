package app.media

import app.util.SharedState
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Under the shared lock, resumes [resumer] with the first stored value if one is present;
 * otherwise adds [resumer] to the first waiters list.
 */
suspend fun ValueAwaiter(carrier: SharedState, resumer: CancellableContinuation<CallResponse>) {
    carrier.lock.lock()
    val stored = carrier.value
    if (stored != null) {
        // The lock is released before resuming, so the resumed code never runs while this lock is
        // held.
        carrier.lock.unlock()
        resumer.resume(stored)
    } else {
        carrier.waiters.add(resumer)
        carrier.lock.unlock()
        return
    }
}
