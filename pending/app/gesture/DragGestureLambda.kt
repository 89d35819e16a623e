/*
 * Runs a two-argument suspend lambda over a PointerScope as a state machine driven by label. Both
 * kinds keep their working values in fields across suspensions. invoke builds a fresh instance
 * through create and starts it at once. Kind 0 hands DragDetection.awaitDragStart a MultiLambda
 * that records the offset in the shared LongRef, then finish turns the result and that offset into
 * a DragOutcome. Kind 1 repeats PointerAwait.awaitEvent until an event's uptime reaches the
 * deadline.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gesture

import app.callflow.DragDetection
import app.callflow.PointerAwait
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure
import t3.PointerChange
import t3.PointerChecks
import t3.PointerScope

// Suspend lambda over a PointerScope: kind 0 reports whether a gesture became a drag, was released or was
// cancelled; kind 1 waits for a pointer change at least 40 ms after the captured one.
public class DragGestureLambda private constructor(
    val kind: Int,
    val captured: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the PointerScope given to create, and is written again before each suspension so that
     * the resumed call can read it back.
     */
    var scope: Any? = null
    /**
     * This is the resume point: 0 runs from the start, 1 resumes after a suspending call, and any
     * other value throws IllegalStateException.
     */
    var label: Int = 0

    constructor(captured: PointerChange, completion: Continuation<Any?>?) :
            this(kind = 1, captured = captured, completion = completion)

    /**
     * For kind 0 this is the timeout passed to awaitDragStart; kind 1 reuses the field to carry
     * its computed deadline across suspensions.
     */
    var timeoutDur: Long = 0L

    constructor(timeoutDur: Long, captured: Ref.LongRef, completion: Continuation<Any?>?) :
            this(kind = 0, captured = captured, completion = completion) {
        this.timeoutDur = timeoutDur
    }

    /**
     * Each call returns a new instance with its own label and scope, while the captured value is
     * passed on by reference and so stays shared.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (kind) {
            0 -> {
                val i = DragGestureLambda(this.timeoutDur, this.captured as Ref.LongRef, completion as Continuation<Any?>)
                i.scope = value
                return i
            }

            else -> {
                val i = DragGestureLambda(this.captured as PointerChange, completion as Continuation<Any?>)
                i.scope = value
                return i
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1 as PointerScope, p2 as Continuation<*>) as DragGestureLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.kind) {
            0 -> {
                val e: Ref.LongRef = this.captured as Ref.LongRef
                if (this.label == 0) {
                    result.throwOnFailure()
                    val d: PointerScope = this.scope as PointerScope
                    val b = this.timeoutDur
                    // MultiLambda kind 0 writes the offset it is given into e, and finish later
                    // reads that value back.
                    val l: Function2<Any?, Any?, Any?> = MultiLambda(e, 0)
                    this.scope = d
                    this.label = 1
                    val o1 = DragDetection.awaitDragStart(d, b, l, this)
                    if (o1 === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // This path runs when awaitDragStart returned a value without suspending;
                    // after a suspension the same finish call is reached through the label 1
                    // branch.
                    return finish(d, o1, e)
                } else {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    val d: PointerScope = this.scope as PointerScope
                    result.throwOnFailure()
                    return finish(d, result.getOrNull(), e)
                }
            }

            else -> {
                val b: Long
                val d: PointerScope
                var u: PointerChange
                if (this.label == 0) {
                    result.throwOnFailure()
                    d = this.scope as PointerScope
                    val b1 = (this.captured as PointerChange).uptimeMillis
                    d.viewSettings()
                    // For example, a captured uptime of 1000 gives a deadline of 1040, so events
                    // with an uptime below 1040 are skipped.
                    b = 40L + b1
                } else if (this.label == 1) {
                    b = this.timeoutDur
                    d = this.scope as PointerScope
                    result.throwOnFailure()
                    u = result.getOrNull() as PointerChange
                    // On resume the awaited event is returned only if it meets the deadline;
                    // otherwise the loop below waits again.
                    if (u.uptimeMillis >= b) {
                        return u
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                // Fields are stored before every await because a suspended await comes back only
                // through invokeSuspend with label 1.
                do {
                    this.scope = d
                    this.timeoutDur = b
                    this.label = 1
                    val o = PointerAwait.awaitEvent(d, this, 3)
                    if (o === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    u = o as PointerChange
                } while (u.uptimeMillis < b)

                return u
            }
        }
    }

    private fun finish(d: PointerScope, o: Any?, e: Ref.LongRef): Any {
        val e1: Any
        // The result is Drag only when a change was returned and the masked value in e differs
        // from the fixed constant.
        if ((o as PointerChange?) != null && (e.element and 9223372034707292159L) != 9205357640488583168L) {
            e1 = DragOutcome.Drag
            return e1
        }

        // first() throws NoSuchElementException if the last event has no changes.
        val u = (d.owner.lastEvent.changes as List<*>).first() as PointerChange
        // A release is consumed and reported as Up; any other state counts as Cancel.
        if (PointerChecks.isReleased(u)) {
            u.consume()
            e1 = DragOutcome.Up
        } else {
            e1 = DragOutcome.Cancel
        }
        return e1
    }
}
