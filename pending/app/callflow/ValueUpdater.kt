/*
 * A callback with three behaviours picked by kind, where threshold, target and callback serve as
 * that branch's inputs. Kind 0 advances an animation held in d1.f3_2 once per frame and reports
 * the change. Kind 1 feeds a clamped animated value into a scroll in steps. Any other kind draws
 * drawSource inside a saved canvas state.
 */
package app.callflow

import kotlin.math.roundToLong

class ValueUpdater(val threshold: Float, val target: Any?, val callback: Any?, val kind: Int) : (Any?) -> Unit {

    constructor(target: d1.f3_2, threshold: Float, callback: (Float) -> Unit) : this(threshold, target, callback, 0)

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val holder = target as d1.f3_2
                val onDelta = callback as (Float) -> Unit
                val pt = it as Long
                // Long.MIN_VALUE marks the first frame, so that frame's elapsed time is zero.
                if (holder.b == Long.MIN_VALUE) {
                    holder.b = pt
                }
                val startVector = z0.l_2(holder.e)
                val divisor = threshold
                val endVector = d1.f3_2.f
                val playTime = if (divisor == 0f)
                    holder.a.b(z0.l_2(holder.e), endVector, holder.c)
                else
                    ((pt - holder.b) / divisor).roundToLong()
                val newValue = (holder.a.o(playTime, startVector, endVector, holder.c) as z0.l_2).a
                holder.c = holder.a.q(playTime, startVector, endVector, holder.c) as z0.l_2
                holder.b = pt
                // The callback receives old minus new, which is the amount the value fell this
                // frame.
                val delta = holder.e - newValue
                holder.e = newValue
                onDelta.invoke(delta)
            }
            1 -> {
                val consumed = target as kotlin.jvm.internal.u_2
                val scrollScope = callback as j1.q_2
                val animationScope = it as z0.i
                var limit = threshold
                var amount: Float
                if (limit > 0) {
                    amount = (animationScope.e.value as Number).toFloat()
                    // The value is clamped to the limit: threshold 100 with a value of 140 gives
                    // 100, and with 60 gives 60. A negative threshold clamps from below, and zero
                    // gives 0.
                    if (!(amount > limit)) limit = amount
                    amount = limit
                } else if (limit < 0) {
                    amount = (animationScope.e.value as Number).toFloat()
                    if (!(amount < limit)) limit = amount
                    amount = limit
                } else {
                    amount = 0f
                }
                val step = amount - consumed.a
                val result = scrollScope.a(step)
                // a() is called when the scroll took less than the step, or when the value had
                // been clamped.
                if (step != result || amount != (animationScope.e.value as Number).toFloat()) animationScope.a()
                consumed.a += step
            }
            else -> {
                val offsetX = threshold
                val drawSource = target as g3.g_2
                val drawParams = callback as g3.l_2
                val drawScope = it as z3.i0_2
                drawScope.b()
                val canvasScope = drawScope.a
                val context = canvasScope.b
                val previousSize = context.y()
                context.p().d()
                // The finally block restores the state saved as previousSize even if drawing
                // throws.
                try {
                    val transform = context.b as h0.d_2
                    transform.H(offsetX, 0.0f)
                    transform.F(45.0f, 0L)
                    canvasScope.e(drawSource, drawParams)
                } finally {
                    a2.n_2.t(context, previousSize)
                }
            }
        }
    }
}
