// Library copies split from src/main/java/app/call/actions/ActionLambda.kt: kinds 0-4, 6-9, 11-29 (Compose UI/graphics/animation/collection internals, LiveKit track and session glue, CameraX provider setup, okhttp call cancel and response close, future/Job/CancellationSignal cancel glue); the real library does this work, so they are not built. No app code constructs these kinds.
package app.call.actions

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import app.calls.d9_2
import app.calls.jb_2
import app.calls.s6_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import livekit.LivekitRtc.AddTrackRequest
import okhttp3.Response
import okhttp3.internal.connection.RealCall

// These arms stood in ActionLambda.invoke(o): `when (kind)`, with target the lambda's captured value.
private fun actionLambdaLibraryCopies(target: Any?, kind: Int, o: Any?): Any? = when(kind) {
        // Kind 0 reads field a of the captured value, passes it to W0 on the argument, and returns
        // whatever W0 returns.
        0 -> (o as e3.b0_2).W0((target as e3.f_2).a)
        1 -> {
            // Kind 1 writes nothing and returns Unit unless insetsListener.s.g() is positive. When
            // it is positive, scope.a is set to true before any ruler values are written.
            val scope = o as z3.l0_2
            val view = (target as q_2).c0
            if (view.insetsListener.s.g() > 0) {
                scope.a = true
                val node = scope.d
                val coordinates = node.B0()
                // The cached position in scope.b and the size in scope.c are refreshed only when
                // w4.n_2.a accepts scope.b against this fixed constant. Otherwise the stored
                // values are kept.
                if (w4.n_2.a(scope.b, 9223372034707292159L)) {
                    scope.b = w4.o_2.i(coordinates.D(0L))
                    scope.c = coordinates.w()
                }
                node.D0().u0.b()
                val size = coordinates.w()
                val rulerValues = view.insetsListener.f
                // Size is packed as two ints: width in the high half, height in the low half.
                val width = (size shr 32).toInt()
                // For example, a packed size of 0x0000028000000168 gives width 640 and height 360.
                // Masking with 0xffffffffL keeps only the low 32 bits before toInt.
                val height = (size and 0xffffffffL).toInt()
                // Each ruler in x3.t1_2.b gets its first and last side written. The middle pair,
                // from insets.f/j and insets.g/k, is written only while insets.b holds true. The
                // !! throws NullPointerException if rulerValues has no entry for a ruler.
                for (ruler in x3.t1_2.b) {
                    val insets = rulerValues.g(ruler)!! as x3.u1_2
                    val sides = ruler as x3.s1_2
                    x3.t1_2.a(scope, sides.c, insets.h, width, height)
                    if (insets.b.value as Boolean) {
                        x3.t1_2.a(scope, insets.f, insets.j, width, height)
                        x3.t1_2.a(scope, insets.g, insets.k, width, height)
                    }
                    x3.t1_2.a(scope, sides.d, insets.i, width, height)
                }
                val rectStates = view.insetsListener.U
                // The rectangle pass runs only when rectStates.i() is true. It pairs the first
                // rectStates.b state entries with rectRulers at the same index, so rectRulers must
                // have at least that many entries.
                if (rectStates.i()) {
                    val rectRulers = view.insetsListener.V
                    val states = rectStates.a
                    val count = rectStates.b
                    for (index in 0 until count) {
                        val rectRuler = rectRulers.get(index) as x3.o_2
                        val rect = (states[index] as l2.a1_2<*>).value as Rect
                        // The four sides go to separate rulers: left, top, right and bottom map to
                        // b(), d(), c() and a() in that order.
                        scope.b(rectRuler.b(), rect.left)
                        scope.b(rectRuler.d(), rect.top)
                        scope.b(rectRuler.c(), rect.right)
                        scope.b(rectRuler.a(), rect.bottom)
                    }
                }
            }
            Unit
        }
        2 -> (target as w0.k).a((o as h4.r_2).g)
        3 -> v0_2.c(o as h4.r_2, target as Resources)
        4 -> x0_2(target as l2_2, 0)
        6 -> {
            // Kind 6 hands the layer's optional callback d the canvas from scope.d0().p() and the
            // scope's c field. When d is null nothing is drawn.
            val scope = o as i3.d_2
            val layer = target as q2_2
            val canvas = scope.d0().p()
            layer.d?.invoke(canvas, scope.d0().c as j3.b_2)
            Unit
        }
        7 -> {
            // Kind 7 first applies the node's pending value b through node.a and clears it, so
            // that value is applied at most once.
            val node = o as p4.m
            val pending = node.b
            if (pending != null) {
                node.a(pending)
                node.b = null
            }
            val owner = target as x2_2
            val list = owner.d
            val items = list.a
            val size = list.c
            var index = -1
            // A linear scan over the first list.c items finds the first item equal to the node.
            // index stays -1 when the node is absent, and then nothing is removed.
            for (i in 0 until size) {
                if (items[i] == node) {
                    index = i
                    break
                }
            }
            if (index >= 0) {
                list.l(index)
            }
            // owner.b runs whenever the list is empty after this step. That includes the case
            // where the node was never in the list and the list was already empty.
            if (list.c == 0) {
                owner.b.invoke()
            }
            Unit
        }
        8 -> {
            (target as gd.d_2).cancel(false)
            Unit
        }
        9 -> {
            // Kind 9 is a traversal visitor. A node whose a_3.a0 is false skips its subtree.
            // Otherwise its child c0 is visited with a fresh kind-9 lambda over the same target,
            // and z3.l_2.z walks on from the child only when that visit returns ContinueTraversal.
            val node = o as c3.h_2
            if (!node.a_3.a0) {
                z3.z1_2.SkipSubtreeAndContinueTraversal
            } else {
                val child = node.c0
                if (child != null) {
                    val visitor = ActionLambda(target as bc.j_2, 9)
                    if (visitor.invoke(child) == z3.z1_2.ContinueTraversal) {
                        z3.l_2.z(child, visitor)
                    }
                }
                // c0 and b0 are cleared after the child is handled, so a later visit of the same
                // node has no child to descend into.
                node.c0 = null
                node.b0 = null
                z3.z1_2.ContinueTraversal
            }
        }
        11 -> {
            // Kind 11 scales scope.b0.a() by the density read from c1.g_2.d and copies the
            // captured shadow's four fields into the scope's setters.
            val scope = o as g3.l0_2
            val shadow = target as d3.m
            val density = c1.g_2.d
            scope.i(scope.b0.a() * density)
            scope.j(shadow.a)
            scope.f(shadow.b)
            scope.e(shadow.c)
            scope.m(shadow.d)
            Unit
        }
        12 -> {
            val event = o as ci.b0_2
            val session = target as fi.p1_2
            // A null session.o throws UninitializedPropertyAccessException instead of dropping the
            // event. launch returns at once, so Unit is returned before the coroutine that
            // receives session and event has run.
            val coroutineScope = session.o
                ?: throw UninitializedPropertyAccessException(
                    "lateinit property coroutineScope has not been initialized"
                )
            coroutineScope.launch(
                block = h1_2(session, event, null, 28) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        13 -> {
            // Only a CancellationException cancels the captured Job, and that cause is passed
            // through. A null or any other throwable leaves the Job running.
            val cause = o as Throwable?
            if (cause is CancellationException) {
                (target as Job).cancel(cause)
            }
            Unit
        }
        14 -> {
            // Kind 14 copies the node's fields into the scope. Translation-like setters t and w
            // are always given zero, whatever the node holds.
            val scope = o as g3.l0_2
            val node = target as g3.p0_2
            scope.g(node.b0)
            scope.h(node.c0)
            scope.d(node.d0)
            scope.t(0.0f)
            scope.w(0.0f)
            scope.i(node.e0)
            val pendingFloat = node.f0
            // Only flag a change when the value actually differs.
            if (scope.W != pendingFloat) {
                scope.a = scope.a or 0x800
                scope.W = pendingFloat
            }
            scope.n(node.g0)
            scope.j(node.h0)
            scope.f(node.i0)
            scope.e(node.j0)
            scope.m(node.k0)
            val pendingInt = node.l0
            // This uses the same change test as the float above. Bit 0x80000 is OR-ed into scope.a
            // only when d0 differs, so repeating the same int leaves scope.a untouched.
            if (scope.d0 != pendingInt) {
                scope.a = scope.a or 0x80000
                scope.d0 = pendingInt
            }
            Unit
        }
        15 -> {
            // Any non-null throwable cancels the signal, and a null argument does nothing.
            if (o as Throwable? != null) {
                (target as CancellationSignal).cancel()
            }
            Unit
        }
        16 -> {
            // Kind 16 divides h2.m3_2.d by h2.m3_2.e at the target's current progress. A zero
            // denominator yields 1.0 instead of Infinity or NaN. With a numerator of 0.5 and a
            // denominator of 2.0, the scope gets 0.25.
            val scope = o as g3.l0_2
            val progress = ((target as z0.c_2).d() as Number).toFloat()
            val numerator = h2.m3_2.d(scope, progress)
            val denominator = h2.m3_2.e(scope, progress)
            scope.h(if (denominator == 0.0f) 1.0f else numerator / denominator)
            scope.n(h2.m3_2.c)
            Unit
        }
        17 -> {
            h4.x_2.d(o as h4.z_2, (target as h4.j_2).a)
            Unit
        }
        18 -> {
            (o as MutableList<Any?>).add((target as l1.x0_2).invoke() as Float)
            true
        }
        19 -> {
            val scope = o as i3.d_2
            val layer = target as j3.b_2
            val clipPath = layer.l
            // The clip path is applied only when n and w are both true and l is non-null. In every
            // other case layer.c draws without a clip.
            if (layer.n && layer.w && clipPath != null) {
                val context = scope.d0()
                // The state from context.y() is saved before clipping and restored by a2.n_2.t in
                // finally, so the clip is undone even if layer.c throws.
                val previous = context.y()
                context.p().d()
                try {
                    ((context.b as h0.d_2).b as aa.b0_2).p().c(clipPath, 1)
                    layer.c(scope)
                } finally {
                    a2.n_2.t(context, previous)
                }
            } else {
                layer.c(scope)
            }
            Unit
        }
        20 -> {
            val request = o as jb_2
            val options = target as li.c_2
            // DTX and RED are disabled exactly when options.W and options.X are false. For W false
            // and a0 true, the LinkedHashSet holds TF_NO_DTX and then TF_PRECONNECT_BUFFER, in
            // insertion order. For W true and a0 false, the set is empty.
            val disableDtx = !options.W
            request.d()
            (request.b as AddTrackRequest).setDisableDtx(disableDtx)
            val disableRed = !options.X
            request.d()
            (request.b as AddTrackRequest).setDisableRed(disableRed)
            val features = LinkedHashSet<s6_2>()
            if (!options.W) {
                features.add(s6_2.TF_NO_DTX)
            }
            if (options.a0) {
                features.add(s6_2.TF_PRECONNECT_BUFFER)
            }
            request.d()
            (request.b as AddTrackRequest).addAllAudioFeatures(features)
            val trackSource = options.Y
            // A null options.Y falls back to MICROPHONE as the track source.
            val source = if (trackSource != null) trackSource.a() else d9_2.MICROPHONE
            request.d()
            (request.b as AddTrackRequest).setSource(source)
            Unit
        }
        21 -> {
            val event = o as m3.c0_2
            val handler = target as m3.c_2
            // handler.g sees the event before the optional callback i. When i is null, only g
            // runs.
            handler.g(event)
            handler.i?.invoke(event)
            Unit
        }
        22 -> {
            val cameraX = o as c0.t_2
            // Kind 22 writes the argument and a context derived from target onto the single
            // provider held in r0.d_2.g, then returns that same provider. Each call overwrites
            // what the previous call stored there.
            val provider = r0.d_2.g
            provider.d = cameraX
            val context = c0.c_2.q(target as Context)
            provider.e = context
            provider
        }
        23 -> (target as c0.t_2).j
        24 -> {
            val cause = o as Throwable?
            val awaiter = target as t3.m0_2
            // The awaiter's c is cancelled with the cause if set and then cleared, so a repeated
            // call does nothing more.
            awaiter.c?.cancel(cause)
            awaiter.c = null
            Unit
        }
        25 -> {
            (target as RealCall).cancel()
            Unit
        }
        26 -> {
            val response = target as Response
            // RuntimeExceptions from close propagate to the caller. Any other Exception is
            // swallowed, so the lambda still returns Unit.
            try {
                response.close()
            } catch (rethrown: RuntimeException) {
                throw rethrown
            } catch (ignored: Exception) {
            }
            Unit
        }
        // Kinds 27, 28 and the fallback render the argument as text, but print "(this)" when the
        // argument is the very same instance as the target. The test uses identity, not equals. A
        // null argument renders as "null".
        27 -> if (o !== target as w0.c0_2) o.toString() else "(this)"
        28 -> if (o !== target as w0.d0_2) o.toString() else "(this)"
        else -> if (o !== target as w0.h0_2) o.toString() else "(this)"
}
