package app.media

import app.util.SharedState
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Under the shared lock, resumes [resumer] with the second stored value if one is present;
 * otherwise adds [resumer] to the second waiters list.
 */
suspend fun WaiterRegistration(carrier: SharedState, resumer: Continuation<CallResponse>) {
    carrier.lock.lock()
    val stored = carrier.secondValue
    if (stored != null) {
        // Unlocking before resume keeps the continuation's code from running under the lock and
        // blocking ListDrainer.
        carrier.lock.unlock()
        resumer.resume(stored)
    } else {
        carrier.secondWaiters.add(resumer)
        carrier.lock.unlock()
        return
    }
}
