// Library copies split from src/main/java/app/callflow/SuspendingTask.kt: kinds 0, 1, 4-7, 9, 10, 12-14 (Compose tap gestures, Recomposer run loop, text-field cursor and input session, SeekableTransitionState animation, navigation-compose predictive back, LiveKit room close and track publishing, image-loader decode); the real library does this work, so they are not built. No app code constructs these kinds.
package app.callflow

import android.graphics.Bitmap
import app.callflow.a3_2
import app.callflow.r1_2
import app.callflow.t2_2
import app.calls.e9_2
import app.calls.jb_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job

// These members and arms stood in class SuspendingTask(variant, first, second, third, fourth, fifth);
// the arms were in invokeSuspend(receiver): `return when (variant)`.
private class SuspendingTaskLibraryCopies(
    private val variant: Int, private val first: Any?, private val second: Any?,
    private val third: Any?, private val fourth: Any?, private val fifth: Any?
) {
    /**
     * Builds a t2_2 from the scope, both callbacks and the press scope, with null as its last
     * argument, and hands it with the pointer scope to a3_2.e, which this call waits on.
     */
    private suspend fun runTapGestures(
        scope: CoroutineScope,
        pointerScope: t3.y_2,
        onPress: Function3<Any?, Any?, Any?, Any?>,
        onTap: Function1<Any?, Any?>,
        pressScope: r1_2
    ) {
        a3_2.e(pointerScope, t2_2(scope, onPress, onTap, pressScope, null))
    }

    /**
     * Every step runs under room.G, so two closes cannot interleave, and a room already in
     * DISCONNECTED returns at once, making a repeated call a no-op. The job returned by room.p.B
     * is joined before room.o is cancelled, and room.o is passed into that call.
     */
    private suspend fun closeRoom(room: fi.p1_2) {
        room.G.withLock {
            if (room.k() == fi.h1_2.DISCONNECTED) {
                return
            }
            room.J.f()
            room.E = false
            room.s(fi.h1_2.DISCONNECTED)
            fi.p1_2.e(room)
            room.a.e("Normal Closure")
            val participant = room.A
            participant.m()
            participant.N.clear()
            participant.d.cancel()
            participant.a = ""
            // Remise à zéro des propriétés déléguées du participant local
            val properties = li.p0_2.x
            participant.l.b(properties[5], null)
            participant.h.b(properties[1], null)
            participant.m_2.b(properties[6], null)
            participant.g.b(properties[0], null)
            participant.p.b(properties[9], null)
            participant.q.b(properties[10], li.f_2.UNKNOWN)
            room.p.B(ci.q_2(), room.o).join()
            room.o.cancel()
        }
    }

    /**
     * Claims the recomposer for the caller's job, registers an apply observer and adds
     * recomposer.y to the shared set in l2.y1_2.z, then runs block. The finally block undoes the
     * registration and releases the claim even when block throws or is cancelled.
     */
    private suspend fun runRecomposer(
        scope: CoroutineScope,
        recomposer: l2.y1_2,
        block: l2.x1_2,
        frameClock: a4.p1_2
    ) {
        val job = scope.coroutineContext.job
        // The checks run in this order: a stored close cause is rethrown first, then a state at or
        // below ShuttingDown fails, then an existing job in recomposer.d fails. This lets only one
        // job run the recomposer at a time.
        synchronized(recomposer.c) {
            val closeCause = recomposer.e
            if (closeCause != null) {
                throw closeCause
            }
            if ((recomposer.u.value as l2.v1_2) <= l2.v1_2.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.d != null) {
                throw IllegalStateException("Recomposer already running")
            }
            recomposer.d = job
            recomposer.y()
        }
        val applyObserver = b2.k0(recomposer, 8)
        x2.l_2.e(x2.l_2.a)
        synchronized(x2.l_2.c) {
            x2.l_2.h = (x2.l_2.h as Collection<Any?>) + applyObserver
        }
        val observerHandle = nk.b_2(applyObserver, 26)
        val info = recomposer.y
        // Ajout atomique (CAS) à l'ensemble ordonné partagé
        while (true) {
            val current = l2.y1_2.z.value as o2.b_2
            var updated = current as r2.b_2
            val empty = s2.b_2.a
            val links = updated.c
            if (!links.containsKey(info)) {
                updated = if (updated.isEmpty()) {
                    r2.b_2(info, info, links.a(info, r2.a_2(empty, empty)))
                } else {
                    val last = updated.b
                    val lastLinks = links.get(last)!! as r2.a_2
                    // Appends info as the new last element. With [A] and info B, the result has
                    // first A and last B, A's entry links forward to B, and B's entry links back
                    // to A with an empty forward link.
                    r2.b_2(updated.a, info, links.a(last, r2.a_2(lastLinks.a, info)).a(info, r2.a_2(last, empty)))
                }
            }
            if (current === updated || l2.y1_2.z.compareAndSet(current, updated)) {
                break
            }
        }
        try {
            val composers = synchronized(recomposer.c) { recomposer.D() }
            for (i in 0 until composers.size) {
                (composers[i] as l2.y_2).t()
            }
            coroutineScope(k9.d_2(block, frameClock, null, 2))
        } finally {
            observerHandle.d()
            synchronized(recomposer.c) {
                // Clears d only if it still holds this job, so a finished run never drops a claim
                // made by a later one.
                if (recomposer.d === job) {
                    recomposer.d = null
                }
                recomposer.y()
            }
            l2.f_2.b(recomposer.y)
        }
    }

    /**
     * Maps the track kind by ordinal: 0 to AUDIO, 1 to VIDEO and 2 to UNRECOGNIZED. Any other
     * ordinal throws, so a new kind needs an arm here.
     */
    private suspend fun addTrack(participant: li.v_2, publication: ni.w_2, track: ni.g0_2, builder: jb_2): Any? {
        val engine = participant.z
        val trackId = publication.b.e()
        val type = when (track.d.ordinal) {
            0 -> e9_2.AUDIO
            1 -> e9_2.VIDEO
            2 -> e9_2.UNRECOGNIZED
            else -> throw NoWhenBranchMatchedException()
        }
        return engine.d(trackId, track.b, type, null, builder)
    }

    private suspend fun publishTrack(
        participant: li.v_2,
        name: String,
        reference: kotlin.jvm.internal.x_2,
        options: ni.d0_2,
        builder: jb_2
    ): Any? {
        return li.v_2.B(participant, name, reference, options, builder)
    }

    private suspend fun decodeImage(source: xa.i, request: ma.i, size: ya.g_2, options: ma.c_2, bitmap: Bitmap?): Any? {
        return c0.f1_2(source, request.h, 0, source, size, options, bitmap != null).j(source)
    }

    private suspend fun collectFlow(state: q1.p0_2, value: l2.a1_2<*>, transformed: p4.x_2, layout: b2.l1_2, mapping: p4.k) {
        try {
            l2.s_2.x(fh.n_2(value, 29)).collect(b1.n0_2(state, transformed, layout, mapping, 2))
        } finally {
            q1.r_2.p(state)
        }
    }

    private suspend fun bringCursorIntoView(
        requester: n1.c_2,
        value: p4.w_2,
        state: q1.p0_2,
        layout: q1.h1_2,
        mapping: p4.p_2
    ) {
        val textDelegate = state.a
        val layoutResult = layout.a
        // The cursor offset is mapped into transformed text first. An offset inside the text uses
        // its own box, and one at the end uses the box before it. For example, with text length 3
        // and offset 3, the box of offset 2 is used.
        val offset = mapping.originalToTransformed(k4.m0_2.e(value.b))
        val rect = if (offset < layoutResult.a.a.b.length) {
            layoutResult.b(offset)
        } else if (offset != 0) {
            layoutResult.b(offset - 1)
        } else {
            // Texte vide : rectangle de largeur 1 à la hauteur d'une ligne par défaut
            val size = q1.x0_2.b(textDelegate.b, textDelegate.g, textDelegate.h)
            f3.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
        }
        requester.a(rect)
    }

    private suspend fun collectBackProgress(
        progress: Flow<Any?>,
        controller: w8.i,
        entries: l2.a1_2<*>,
        fraction: l2.f1_2,
        inPredictiveBack: l2.a1_2<Any?>
    ) {
        // entry is set only when the back stack holds more than one entry. In that case fraction
        // starts at 0 and controller.g is called on the top entry and the one beneath it.
        var entry: androidx.navigation.NavBackStackEntry? = null
        if ((entries.value as List<*>).size > 1) {
            fraction.h(0.0f)
            val list = entries.value as List<*>
            entry = list.last() as androidx.navigation.NavBackStackEntry
            controller.g(entry)
            controller.g(list[list.size - 2] as androidx.navigation.NavBackStackEntry)
        }
        // A normal end of the progress flow clears inPredictiveBack and calls controller.e with
        // the top entry and false. Cancellation only clears the flag, and on a single-entry stack
        // neither path touches it.
        try {
            progress.collect(h2.r1_2(entries, inPredictiveBack, fraction, 4))
            if ((entries.value as List<*>).size > 1) {
                inPredictiveBack.value = false
                controller.e(entry!!, false)
            }
        } catch (e: CancellationException) {
            if ((entries.value as List<*>).size > 1) {
                inPredictiveBack.value = false
            }
        }
    }

    /**
     * Resets progress when target differs from the current value, then handles a pending target
     * read under W. It returns early once c already equals target; otherwise it prepares an
     * animation from the current fraction before the final steps.
     */
    private suspend fun animateToValue(seekState: z0.y0_2, target: Any, transition: z0.q1_2) {
        val current = seekState.b.value
        if (target != current) {
            z0.y0_2.B(seekState)
            seekState.K(0.0f)
            transition.p(target)
            transition.n(0L)
            seekState.u(current)
            seekState.b.value = target
        }
        val pending = seekState.W.withLock { seekState.d }
        if (target != pending) {
            if (seekState.Y == Long.MIN_VALUE) {
                l2.s_2.n(coroutineContext).a(seekState.b0)
            } else {
                seekState.F()
            }
            z0.y0_2.E(seekState)
        }
        if (seekState.c.value == target) {
            return
        }
        val fraction = seekState.U
        if (fraction.g() < 1.0f) {
            var anim = seekState.a0
            // A new animation state is prepared only if none exists or the existing one still has
            // a spec in b. b is cleared below, so the same state is not prepared again on the next
            // call.
            if (anim == null || anim.b != null) {
                val spec = anim?.b
                var velocity = z0.y0_2.e0
                if (spec != null) {
                    velocity = spec.q(anim!!.a, anim.e, z0.y0_2.f0, anim.f ?: z0.y0_2.e0) as z0.l_2
                } else if (anim != null && anim.a != 0L) {
                    val duration = anim.g
                    // A duration of Long.MIN_VALUE falls back to seekState.f, and dividing by 1E9
                    // gives seconds. For example, 300000000 gives 0.3 and a velocity of about
                    // 3.33, while zero or negative values keep the default velocity.
                    val seconds = (if (duration == Long.MIN_VALUE) seekState.f else duration) / 1E9f
                    if (!(seconds <= 0.0f)) {
                        velocity = z0.l_2(1.0f / seconds)
                    }
                }
                val state = anim ?: z0.r0_2()
                val value = state.e
                state.b = null
                state.c = false
                state.d = fraction.g()
                value.e(0, fraction.g())
                state.g = seekState.f
                val total = state.g
                state.a = 0L
                state.f = velocity
                // Durée restante proportionnelle à la fraction non parcourue
                state.h = ((1.0 - fraction.g()) * total).roundToLong()
                seekState.a0 = state
            }
        }
        z0.y0_2.C(seekState)
        seekState.u(target)
        z0.y0_2.D(seekState)
        seekState.K(0.0f)
    }

    /**
     * owner.a(session) never returns normally, so holder.c points at the session only while that
     * call runs. The finally block resets it when the call throws or is cancelled. onSession sees
     * the session before holder.c is set.
     */
    private suspend fun startInputSession(
        scope: CoroutineScope,
        owner: a4.i1_2,
        onSession: Function1<Any?, Any?>?,
        holder: z1.b_2,
        request: z1.m
    ): Nothing {
        val inputMethod = z1.k(owner.a)
        val session = z1.s_2(owner.a, z1.a_2(request), inputMethod)
        if (y1.d_2.a) {
            scope.launch(block = qg.e_2(holder, inputMethod, null, 8))
        }
        onSession?.invoke(session)
        holder.c = session
        try {
            owner.a(session)
        } finally {
            holder.c = null
        }
    }

    /**
     * Each arm reads the constructor slots in its own order; for example, variant 13 takes the
     * seek state from fourth and the target from first. Unlisted variants, including 2, 3, 8 and
     * 11, fall to the else arm, where a slot of the wrong type fails with ClassCastException.
     */
    suspend fun invokeSuspend(receiver: Any?): Any? {
        return when (variant) {
            0 -> runTapGestures(
                receiver as CoroutineScope,
                second as t3.y_2,
                third as Function3<Any?, Any?, Any?, Any?>,
                fourth as Function1<Any?, Any?>,
                fifth as r1_2
            )
            1 -> closeRoom(fourth as fi.p1_2)
            4 -> runRecomposer(receiver as CoroutineScope, third as l2.y1_2, fourth as l2.x1_2, fifth as a4.p1_2)
            5 -> addTrack(first as li.v_2, second as ni.w_2, third as ni.g0_2, fifth as jb_2)
            6 -> publishTrack(
                first as li.v_2,
                second as String,
                third as kotlin.jvm.internal.x_2,
                fourth as ni.d0_2,
                fifth as jb_2
            )
            7 -> decodeImage(first as xa.i, second as ma.i, third as ya.g_2, fourth as ma.c_2, fifth as Bitmap?)
            9 -> collectFlow(first as q1.p0_2, second as l2.a1_2<*>, third as p4.x_2, fourth as b2.l1_2, fifth as p4.k)
            10 -> bringCursorIntoView(
                first as n1.c_2,
                second as p4.w_2,
                third as q1.p0_2,
                fourth as q1.h1_2,
                fifth as p4.p_2
            )
            12 -> collectBackProgress(
                receiver as Flow<Any?>,
                second as w8.i,
                third as l2.a1_2<*>,
                fourth as l2.f1_2,
                fifth as l2.a1_2<Any?>
            )
            13 -> animateToValue(fourth as z0.y0_2, first as Any, fifth as z0.q1_2)
            else -> startInputSession(
                receiver as CoroutineScope,
                second as a4.i1_2,
                fourth as Function1<Any?, Any?>?,
                third as z1.b_2,
                fifth as z1.m
            )
        }
    }
}
