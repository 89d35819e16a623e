/*
 * Runs two timed coroutine bodies as a hand-built suspend lambda, where kind picks the body and
 * label records where to resume. invoke builds a fresh instance through create and starts it, so
 * each run keeps its own label. Kind 1 keeps writing the time left before the deadline into a
 * captured l2.h1_2 and waits between writes. Kind 3 waits time milliseconds and then, if the
 * captured CallService is still ringing and unanswered, logs a warning and runs a CallServiceTask
 * on the main dispatcher.
 */
package app.gesture

import android.util.Log
import app.call3.CallServiceTask
import com.cyvofen.govchat.core.services.CallService
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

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

    /**
     * Differs from the first constructor only in parameter order; both store the same three
     * fields.
     */
    constructor(captured: Any?, time: Long, continuation: Continuation<Any?>?, kind: Int) : super(2, continuation) {
        this.kind = kind
        this.captured = captured
        this.time = time
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        // Any kind other than 1 or 3 throws here, and captured is cast to the type its body
        // expects.
        val response: Continuation<*> = when (kind) {
            1 -> TimedSuspendLambda(time, captured as l2.h1_2, continuation, 1)
            3 -> TimedSuspendLambda(time, captured as CallService, continuation, 3)
            // Kinds 0, 2, 4 and 5 were library copies, moved to
            // pending/app/gesture/TimedSuspendLambdaLibraryCopies.kt; no app code builds them.
            else -> throw IllegalArgumentException("TimedSuspendLambda kind $kind is not built")
        }
        @Suppress("UNCHECKED_CAST")
        return response as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return (create(scope, continuation) as TimedSuspendLambda).invokeSuspend(Result.success(zi.y_2.a))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = fj.a_2.COROUTINE_SUSPENDED
        when (kind) {
            1 -> {
                val remaining = captured as l2.h1_2
                // Both labels only rethrow a failure from the previous step; the work sits in the
                // loop, so a resume after a wait just runs the next round.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (true) {
                    // time is an absolute deadline in epoch milliseconds, so the remaining value
                    // is recomputed from the clock every round rather than by subtracting the
                    // waits.
                    remaining.h(time - System.currentTimeMillis())
                    if (remaining.g() <= 0L) {
                        return zi.y_2.a
                    }
                    // Tick every second in the last minute, every 30 s in the last hour, otherwise every minute.
                    val current = remaining.g()
                    var delay = 60000L
                    // For example, 45000 ms left gives a 1 s wait, 90000 ms gives 30 s and two
                    // hours gives 60 s.
                    if (current < 60000L) {
                        delay = 1000L
                    } else if (remaining.g() < 3600000L) {
                        delay = 30000L
                    }
                    // The label is set before suspending so that the resumed call takes the label
                    // 1 path back into the loop.
                    label = 1
                    if (delayHere(delay) === suspended) {
                        return suspended
                    }
                }
            }
            3 -> {
                val service = captured as CallService
                // Label 0 starts the wait, label 1 resumes after it and label 2 after the
                // main-thread task; if delayHere returns at once, the check below runs in the same
                // call.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (delayHere(time) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return zi.y_2.a
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The check runs only after the wait, so a call that stops ringing or is answered
                // in the meantime produces no log and no task.
                if (service.isRinging && !service.answered.get()) {
                    val isGroupCall = service.inGroupCall
                    val target = service.currentTargetId
                    // When currentTargetId is null, the message falls back to
                    // CallStateStore.p2pPeerName.
                    Log.w(
                        "CallService",
                        "Ringing timeout (" + time + "ms) atteint — arrêt de la sonnerie (group=" + isGroupCall +
                            ", target=" + (target ?: app.call3.CallStateStore.p2pPeerName) + ")"
                    )
                    val main: MainCoroutineDispatcher = Dispatchers.Main
                    val stopRinging = CallServiceTask(service, null, 4)
                    // The label is set to 2 first so that completion of the main-thread task ends
                    // the coroutine with Unit.
                    label = 2
                    if (withContextHere(main, stopRinging as suspend CoroutineScope.() -> Any?) === suspended) {
                        return suspended
                    }
                }
                return zi.y_2.a
            }
            else -> throw IllegalArgumentException("TimedSuspendLambda kind $kind is not built")
        }
    }

    /** delay(millis) with this lambda as its continuation: COROUTINE_SUSPENDED, or Unit at once. */
    private fun delayHere(millis: Long): Any? {
        val step: suspend () -> Any? = { delay(millis) }
        // The step runs on the current thread with this object as its completion, so a suspended
        // step later resumes invokeSuspend at the saved label.
        return step.startCoroutineUninterceptedOrReturn(this)
    }

    /** withContext(context, block) with this lambda as its continuation. */
    private fun withContextHere(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? {
        val step: suspend () -> Any? = { withContext(context, block) }
        return step.startCoroutineUninterceptedOrReturn(this)
    }
}
