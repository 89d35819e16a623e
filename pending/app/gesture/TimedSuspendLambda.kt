package app.gesture

import android.util.Log
import app.call3.CallServiceTask
import app.chat3.RtcEngine
import app.gesture.t0_2
import com.cyvofen.govchat.core.services.CallService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelayKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import okhttp3.WebSocket

/**
 * A suspending two-argument lambda. The two constructors differ only in argument order, and kind
 * selects both the branch and the type expected for captured.
 */
class TimedSuspendLambda : gj.j_2, oj.e_2 {
    var label: Int = 0
    val kind: Int
    val time: Long
    val captured: Any?

    constructor(time: Long, captured: Any?, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.time = time
        this.captured = captured
    }

    constructor(captured: Any?, time: Long, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.captured = captured
        this.time = time
    }

    /**
     * create copies kind, captured and time into a fresh instance, so each run starts with label
     * at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        val response: Continuation<*> = when (kind) {
            0 -> TimedSuspendLambda(captured as z0.c_2, time, continuation, 0)
            1 -> TimedSuspendLambda(time, captured as l2.h1_2, continuation, 1)
            2 -> TimedSuspendLambda(captured as RtcEngine, time, continuation, 2)
            3 -> TimedSuspendLambda(time, captured as CallService, continuation, 3)
            4 -> TimedSuspendLambda(time, captured as t3.m0_2, continuation, 4)
            else -> TimedSuspendLambda(captured as z4.g_2, time, continuation, 5)
        }
        return response
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return (create(scope, continuation) as TimedSuspendLambda).invokeSuspend(zi.y_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = fj.a_2.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // label records which suspension point to continue from when the coroutine
                // resumes. An unknown label means it was resumed without having started.
                when (label) {
                    0 -> {
                        v.e0_2.i(result)
                        val animatable = captured as z0.c_2
                        val target = f3.b_2(time)
                        val spec = t0_2.d
                        label = 1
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
            1 -> {
                val remaining = captured as l2.h1_2
                when (label) {
                    0 -> {
                        v.e0_2.i(result)
                    }
                    1 -> {
                        v.e0_2.i(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    // The remaining time is recomputed from the wall clock after every wakeup, so
                    // late or early delays do not accumulate. For example, 120000 ms left waits
                    // 60000 ms, while 30000 ms left waits 1000 ms.
                    remaining.h(time - System.currentTimeMillis())
                    if (remaining.g() <= 0L) {
                        return zi.y_2.a
                    }
                    // Tick every second in the last minute, every 30 s in the last hour, otherwise every minute.
                    val current = remaining.g()
                    var delay = 60000L
                    if (current < 60000L) {
                        delay = 1000L
                    } else if (remaining.g() < 3600000L) {
                        delay = 30000L
                    }
                    label = 1
                    if (DelayKt.delay(delay, this) === suspended) {
                        return suspended
                    }
                }
            }
            2 -> {
                when (label) {
                    0 -> {
                        v.e0_2.i(result)
                        // This waits a full pingTimeoutMillis and then closes whatever socket is
                        // current at that moment, unless the coroutine is cancelled first.
                        val pingInterval: Long = (captured as RtcEngine).pingTimeoutMillis
                        label = 1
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
                val timeoutSocket: WebSocket? = (captured as RtcEngine).webSocket
                if (timeoutSocket != null) {
                    // 3000 falls in the WebSocket close-code range that RFC 6455 reserves for
                    // libraries and frameworks.
                    timeoutSocket.close(3000, "Ping timeout")
                }
                return zi.y_2.a
            }
            3 -> {
                val service = captured as CallService
                when (label) {
                    0 -> {
                        v.e0_2.i(result)
                        label = 1
                        if (DelayKt.delay(time, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        v.e0_2.i(result)
                    }
                    2 -> {
                        v.e0_2.i(result)
                        return zi.y_2.a
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The state is checked only after the delay. A call answered or no longer ringing
                // by then stops nothing.
                if (service.isRinging && !service.isAnswered) {
                    val isGroupCall = service.isGroupCall
                    val target = service.target
                    Log.w(
                        "CallService",
                        "Ringing timeout (" + time + "ms) atteint — arrêt de la sonnerie (group=" + isGroupCall +
                            ", target=" + (target ?: service.fallbackTarget) + ")"
                    )
                    val main: MainCoroutineDispatcher = Dispatchers.Main
                    val stopRinging = CallServiceTask(service, null, 4)
                    label = 2
                    // Stopping the ringing runs on the main dispatcher. Label 2 then returns as
                    // soon as withContext resumes.
                    if (BuildersKt.withContext(main, stopRinging, this) === suspended) {
                        return suspended
                    }
                }
                return zi.y_2.a
            }
            4 -> {
                when (label) {
                    0, 1 -> {
                        v.e0_2.i(result)
                        if (label == 0) {
                            label = 1
                            // The total wait of time is split into time minus 8 ms and then 8 ms.
                            // For example, time 100 waits 92 and then 8. If time is below 8, the
                            // first delay is not positive and returns immediately.
                            if (DelayKt.delay(time - 8L, this) === suspended) {
                                return suspended
                            }
                        }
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
                val awaiter = (captured as t3.m0_2).c
                // The awaiter is read only after both delays. If it was cleared meanwhile, nothing
                // is resumed.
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
}
