// Library copies split from src/main/java/app/coroutines/CoroutineBlock.kt: kinds 2, 3, 6, 11, 15, 16, 18, 20 (Compose produceState/collectAsState flow collection, foundation bringIntoView queue, SeekableTransitionState and predictive-back seeking, LiveKit RPC request handling, and other Compose lambdas); the real library does this work, so they are not built. No app code constructs these kinds (MultiLambda kind 12's kind 11 is home's delete, in CoroutineBlock).
package app.coroutines

import app.call.actions.g1_2
import app.call.actions.p1_2
import app.auth.r0_2
import app.chat3.o1_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import l2.a1_2
import l2.f1_2
import l2.t2_2
import l2.x1_2
import app.rtc.media.v_2
import livekit.LivekitModels
import z0.q1_2
import z0.u1_2
import z0.y0_2
import z3.e1_2

// These arms stood in CoroutineBlock.invoke(scope): `when (kind)`, with first, second, third the block's captured values.
private suspend fun coroutineBlockLibraryCopies(first: Any?, second: Any?, third: Any?, kind: Int, scope: CoroutineScope) {
        // Each arm casts the captured values to the types it needs, so a kind paired with values
        // of other types throws ClassCastException.
        when (kind) {
            2 -> {
                (second as x1_2).invoke(scope, third as p1_2)
            }

            3 -> {
                val context = second as CoroutineContext
                val flow = third as Flow<Any?>
                val producer = scope as l2.q1_2
                // With an empty context, the flow is collected in the current coroutine; any other
                // context is switched to with withContext for the collection.
                if (context == EmptyCoroutineContext) {
                    flow.collect(t2_2(producer, 0))
                } else {
                    withContext(context, o1_2(flow, producer, null, 15))
                }
            }

            6 -> {
                val room = first as v_2
                val request = third as LivekitModels.RpcRequest
                val participantIdentity = (second as LivekitModels.DataPacket).participantIdentity
                // The timeout field is read as unsigned, so a stored -1 becomes 4294967295
                // milliseconds instead of a negative duration.
                val timeout = request.responseTimeoutMs.toUInt().toLong()
                    .toDuration(DurationUnit.MILLISECONDS)
                v_2.l(
                    room,
                    participantIdentity,
                    request.id,
                    request.method,
                    request.payload,
                    timeout,
                    request.version
                )
            }

            11 -> {
                val node = first as n1.h_2
                val responder = node.b0
                val boundsProvider = n1.f_2(node, second as e1_2, third as a4.u_2)
                // A null bounds value, or Q0 returning true, ends the call at once without
                // suspending.
                val bounds = boundsProvider.invoke() as f3.c_2?
                if (bounds != null && !d1.h_2.Q0(responder, bounds, 0L, 0L, 3)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = d1.f_2(boundsProvider, continuation)
                        val queue = responder.g0
                        val requests = queue.b as n2.e_2
                        // Bounds are read again inside the suspension, and a null result resumes
                        // at once without queuing.
                        val requestBounds = boundsProvider.invoke() as f3.c_2?
                        if (requestBounds == null) {
                            continuation.resume(Unit)
                        } else {
                            // The cancel handler is registered before the request joins the queue.
                            continuation.invokeOnCancellation(r0_2(7, queue, request))
                            // Insert the request after the newest one that contains it; cancel
                            // pending requests that do not overlap with it.
                            run enqueue@{
                                // Requests are scanned from the newest. Take a new request of
                                // (0,0,10,10). An older one of (0,0,100,100) contains it, so the
                                // new request is inserted after that one and the scan stops. One
                                // of (2,2,5,5) lies inside the new request, so the scan goes on.
                                // One of (5,5,20,20) overlaps only partly, so it and every newer
                                // request are cancelled.
                                for (index in (0 until requests.c).reversed()) {
                                    val otherBounds =
                                        (requests.a[index] as d1.f_2).a.invoke() as f3.c_2?
                                    if (otherBounds != null) {
                                        val intersection = requestBounds.e(otherBounds)
                                        if (intersection == requestBounds) {
                                            requests.a(index + 1, request)
                                            return@enqueue
                                        }
                                        if (intersection != otherBounds) {
                                            val cause = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call"
                                            )
                                            for (j in requests.c - 1 downTo index) {
                                                (requests.a[j] as d1.f_2).b.cancel(cause)
                                            }
                                        }
                                    }
                                }
                                // When no request contains the new one, it goes to the front.
                                requests.a(0, request)
                            }
                            // R0 is called only while j0 is false.
                            if (!responder.j0) {
                                responder.R0(0L)
                            }
                        }
                    }
                }
            }

            15 -> {
                val node = second as w1.j_2
                try {
                    // f0 runs in finally, so it follows e0 even when a(node) throws or the
                    // coroutine is cancelled; either callback is skipped when null.
                    node.e0?.invoke()
                    (third as x1.e_2).a(node)
                } finally {
                    node.f0?.invoke()
                }
            }

            16 -> {
                val entries = second as a1_2<*>
                // This needs at least two entries and takes the one below the top; with three
                // entries, that is index 1.
                if ((entries.value as List<*>).size > 1) {
                    val entry = (entries.value as List<*>)[(entries.value as List<*>).size - 2] as androidx.navigation.NavBackStackEntry
                    (first as y0_2).I((third as f1_2).g(), entry)
                }
            }

            18 -> {
                val state = second as q1_2
                val producer = scope as l2.q1_2
                l2.s_2.x(g1_2(state, 26)).collect(r1_2(producer, state, third as a1_2<*>, 5))
            }


            else -> {
                // third is cast to d5.n_2 and then to y0_2, so it must be both.
                val node = third as d5.n_2 as y0_2
                ((u1_2.b as Lazy<*>).value as x2.r_2).d(node, u1_2.a, node.s)
                // Under the lock, d takes b's current value, a waiting continuation is resumed
                // with that value, and V is cleared so it is resumed only once.
                node.W.withLock {
                    node.d = node.b.value
                    node.V?.resume(node.b.value)
                    node.V = null
                }
            }
        }
}
