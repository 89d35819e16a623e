/*
 * A coroutine context element that suspends the caller until a frame and then runs onFrame, in one
 * of three modes fixed by the constructor. Mode 0 posts to a Choreographer, joining the owner's
 * shared callback when the owner uses that same Choreographer. Mode 1 registers an awaiter with a
 * clock. Mode 2 waits on a latch and then delegates to another FrameDispatcher. source and state
 * are cast back according to mode, so they only hold the types their constructor set.
 */
package app.call.actions

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameDispatcher : CoroutineContext.Element {
    @JvmField
    val mode: Int

    @JvmField
    val source: Any

    @JvmField
    val state: Any

    constructor(choreographer: Choreographer, owner: n1_2) {
        mode = 0
        source = choreographer
        state = owner
    }

    constructor(clock: FrameDispatcher) {
        mode = 2
        source = clock
        state = h8.k(7, false)
    }

    constructor(clock: l2.u1_2) {
        mode = 1
        source = clock
        state = e0.e_2(16)
    }

    override val key: CoroutineContext.Key<*>
        get() = l2.f_2.c

    suspend fun await(onFrame: (Long) -> Any?): Any? {
        when (mode) {
            0 -> {
                val owner = state as n1_2
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val callback = o1_2(continuation, this, onFrame)
                    if (owner.a == (source as Choreographer)) {
                        // Queue on the owner's shared frame callback.
                        synchronized(owner.c) {
                            owner.e.add(callback)
                            // U keeps the shared callback from being posted again while set, so
                            // later awaiters join the pending post.
                            if (!owner.U) {
                                owner.U = true
                                owner.a.postFrameCallback(owner.V)
                            }
                        }
                        continuation.invokeOnCancellation(b1_2(4, owner, callback))
                    } else {
                        (source as Choreographer).postFrameCallback(callback)
                        continuation.invokeOnCancellation(b1_2(5, this, callback))
                    }
                }
            }
            1 -> {
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val awaiters = state as e0.e_2
                    val awaiter = l2.d_2()
                    awaiter.a = continuation
                    awaiter.b = onFrame
                    // The handle returned by q is what the cancellation handler receives.
                    val handle = awaiters.q(awaiter, source as l2.u1_2)
                    continuation.invokeOnCancellation(l2.e_2(handle, 0))
                }
            }
            else -> {
                // Wait until the latch is open, then delegate to the wrapped dispatcher.
                val latch = state as h8.k
                // The flag is read under latch.b, the same lock that guards the waiter list.
                val open = synchronized(latch.b) {
                    latch.a
                }
                if (!open) {
                    // While closed, the continuation is parked in latch.c; on cancellation the
                    // handler gets both the latch and the continuation.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        synchronized(latch.b) {
                            (latch.c as ArrayList<Any?>).add(continuation)
                        }
                        continuation.invokeOnCancellation(ba.h0_2(6, latch, continuation))
                    }
                }
                // Runs at once if the latch was already open; otherwise it runs after the parked
                // continuation resumes.
                return (source as FrameDispatcher).await(onFrame)
            }
        }
    }
}
