// Library copies split from src/main/java/app/gesture/TimedSuspendLambda.kt: kinds 0, 2, 4, 5 (Compose foundation's animated selection magnifier: Animatable<Offset>.animateTo with its spring spec; LiveKit's signal client closing the socket after a ping timeout; Compose pointer input's withTimeout on an AwaitPointerEventScope; a Compose viewinterop wait); the real library does this work, so they are not built. No app code constructs these kinds.
package app.gesture

import app.chat3.RtcEngine
import app.gesture.t0_2
import kotlinx.coroutines.DelayKt
import okhttp3.WebSocket

// These arms stood in TimedSuspendLambda.create(value, completion): `when (kind)`.
private fun timedSuspendLambdaLibraryCopiesCreate(kind: Int, captured: Any?, time: Long, continuation: kotlin.coroutines.Continuation<Any?>) {
        // Kind 4 passes time before captured, while the other arms pass captured first. Any kind
        // other than 0, 2 or 4 falls to the last arm and is built as kind 5.
        when (kind) {
            0 -> TimedSuspendLambda(captured as z0.c_2, time, continuation, 0)
            2 -> TimedSuspendLambda(captured as RtcEngine, time, continuation, 2)
            4 -> TimedSuspendLambda(time, captured as t3.m0_2, continuation, 4)
            else -> TimedSuspendLambda(captured as z4.g_2, time, continuation, 5)
        }
}

// These arms stood in TimedSuspendLambda.invokeSuspend(result): `when (kind)`, with label, time and captured the lambda's fields.
private fun TimedSuspendLambda.timedSuspendLambdaLibraryCopies(result: Any?, suspended: Any?): Any? {
            // label is where the coroutine resumes: 0 on the first run, then the value stored just
            // before each suspending call, so a resume re-enters the branch that follows that
            // call.
            when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        v.e0_2.i(result)
                        val animatable = captured as z0.c_2
                        val target = f3.b_2(time)
                        val spec = t0_2.d
                        // Set before the call so that, if it suspends, the next resume lands in
                        // branch 1, which only checks the result and finishes.
                        label = 1
                        // If the call returns something other than the suspended marker it has
                        // already finished, so control falls through to the return below without
                        // suspending.
                        if (z0.c_2.c(animatable, target, spec, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        v.e0_2.i(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return zi.y_2.a
            }
            2 -> {
                when (label) {
                    0 -> {
                        v.e0_2.i(result)
                        val pingInterval: Long = (captured as RtcEngine).pingTimeoutMillis
                        label = 1
                        // Waits pingTimeoutMillis as read at this moment; a later change to the
                        // field does not shorten or extend a wait already started.
                        if (DelayKt.delay(pingInterval, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        v.e0_2.i(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ui.g_2.a
                if (ui.h_2.DEBUG.compareTo(ui.g_2.a) >= 0 && ol.a_2.d() > 0) {
                    ol.a_2.a()
                }
                // The socket is read after the wait, so the one closed is the socket current at
                // timeout; if the field is null by then, nothing is closed.
                val timeoutSocket: WebSocket? = (captured as RtcEngine).webSocket
                if (timeoutSocket != null) {
                    // Close code 3000 lies in the 3000–3999 range that RFC 6455 leaves to
                    // libraries, frameworks and applications.
                    timeoutSocket.close(3000, "Ping timeout")
                }
                return zi.y_2.a
            }
            4 -> {
                when (label) {
                    // Branches 0 and 1 share code: from label 0 both delays run, while a resume at
                    // label 1 (after the first delay) skips straight to the second. With time =
                    // 100 the waits are 92 ms then 8 ms; if time is under 8, the first delay gets
                    // a non-positive value and returns at once.
                    0, 1 -> {
                        v.e0_2.i(result)
                        if (label == 0) {
                            label = 1
                            if (DelayKt.delay(time - 8L, this) === suspended) {
                                return suspended
                            }
                        }
                        // Label 2 before the second delay routes its resume to the branch that
                        // only checks the result.
                        label = 2
                        if (DelayKt.delay(8L, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        v.e0_2.i(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The awaiter is read only after both delays; if it is null by then, nothing is
                // resumed.
                val awaiter = (captured as t3.m0_2).c
                if (awaiter != null) {
                    awaiter.resumeWith(v.e0_2.c(t3.n_2(time)))
                }
                return zi.y_2.a
            }
            else -> {
                when (label) {
                    0 -> {
                        v.e0_2.i(result)
                        val target = (captured as z4.g_2).a
                        label = 1
                        if (target.b(time, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        v.e0_2.i(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return zi.y_2.a
            }
            }
}
