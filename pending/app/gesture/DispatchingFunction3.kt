/*
 * Holds one three-argument function object whose behaviour is picked by kind, with captured cast
 * to a different type in each branch. Kinds 0 and 5 do composer-driven work: each value comes from
 * composer.L() and is rebuilt when it is the sentinel l2.m.a or an input check reports a change,
 * then passed to i0, so every call makes its L and i0 calls in the same fixed sequence. Kind 5
 * builds a kind 6 instance as its measure function, which reads a packed size from a shared
 * q1.g1_2 holder. Kinds 2 to 4 forward to coroutine library helpers, and every other kind updates
 * a text selection and reports whether it did.
 */
package app.gesture

import app.call.actions.i2_2
import app.gesture.b0_2
import app.gesture.e0_2
import app.gesture.l1_2
import app.gesture.p1_2
import app.gesture.t0_2
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import l2.v2_2

/**
 * A captured value that does not match the type its kind expects fails with ClassCastException
 * only when invoke runs, not at construction.
 */
class DispatchingFunction3(captured: Any?, kind: Int) : oj.f_2 {
    val kind: Int
    val captured: Any?

    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val i: Int = kind
        // Each L() result is compared with this sentinel by identity to tell a value that has
        // never been built from one that has.
        val empty: l2.f_2 = l2.m.a
        when (i) {
            0 -> {
                val state = captured as l1_2
                val modifier = p0 as z2.r_2
                val composer = p1 as l2.r_2
                composer.X(1980580247)
                val density = composer.j(i2_2.h) as w4.e_2
                var offsetValue = composer.L()
                // The offset holder is built only on the sentinel path, so it starts once from
                // w4.r_2(0L) and the same object is handed to both callbacks below.
                if (offsetValue === empty) {
                    offsetValue = l2.s_2.q(w4.r_2(0L))
                    composer.i0(offsetValue)
                }
                val offset = offsetValue as l2.a1_2<*>
                val stateChanged = composer.h(state)
                var startValue = composer.L()
                // The start callback is rebuilt whenever composer.h reports a different state,
                // while the drag callback below is keyed on density instead.
                if (stateChanged || startValue === empty) {
                    startValue = b1.s_2(3, state, offset)
                    composer.i0(startValue)
                }
                val onStart = startValue as oj.a_2
                val densityChanged = composer.f(density)
                var dragValue = composer.L()
                if (densityChanged || dragValue === empty) {
                    dragValue = p1_2(density, offset, 0)
                    composer.i0(dragValue)
                }
                val onDrag = dragValue as oj.c_2
                t0_2.a
                val result = z2.a_2.a(modifier, b1.j1_2(1, onStart, onDrag))
                composer.p(false)
                return result
            }

            1 -> {
                val onStyleChanged = captured as e0_2
                // Only p1 is read; p0 and p2 are ignored.
                val oldStyle = p1 as t3.u_2
                onStyleChanged.b.a(oldStyle.c, b0_2.d)
                return zi.y_2.a
            }

            2 -> {
                // Kinds 2 to 4 only cast their arguments and forward them, so a wrong argument
                // type fails here with ClassCastException.
                return CancellableContinuationImpl.a(captured as oj.c_2, p0 as Throwable, p1, p2 as ej.h_2)
            }

            3 -> {
                return MutexImpl.c(captured as MutexImpl, p0 as SelectInstance<*>, p1, p2)
            }

            4 -> {
                return SemaphoreAndMutexImpl.a(captured as SemaphoreAndMutexImpl, p0 as Throwable, p1 as zi.y_2, p2 as ej.h_2)
            }

            5 -> {
                val style = captured as k4.n0_2
                val composer = p1 as l2.r_2
                composer.X(1582736677)
                val density = composer.j(i2_2.h) as w4.e_2
                val fontResolver = composer.j(i2_2.k) as o4.d_2
                val layoutDirection = composer.j(i2_2.n) as w4.s_2
                val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
                var resolvedValue = composer.L()
                if (styleChanged || resolvedValue === empty) {
                    resolvedValue = k4.e0_2.h(style, layoutDirection)
                    composer.i0(resolvedValue)
                }
                val resolvedStyle = resolvedValue as k4.n0_2
                val resolverChanged = composer.f(fontResolver) or composer.f(resolvedStyle)
                var typefaceValue = composer.L()
                if (resolverChanged || typefaceValue === empty) {
                    val spanStyle = resolvedStyle.a
                    val family = spanStyle.f
                    // Missing span values get fallbacks first (weight o4.k.c, style 0, synthesis
                    // 65535), so weight, style and synthesis are never null when passed to b.
                    val weight = spanStyle.c ?: o4.k.c
                    val fontStyle = spanStyle.d
                    val styleValue = if (fontStyle != null) fontStyle.a else 0
                    val synthesis = spanStyle.e
                    val synthesisValue = if (synthesis != null) synthesis.a else 65535
                    typefaceValue = (fontResolver as o4.e_2).b(family, weight, styleValue, synthesisValue)
                    composer.i0(typefaceValue)
                }
                val typeface = typefaceValue as v2_2<*>
                var sizeValue = composer.L()
                // The holder is seeded with the unresolved style, but the check below compares
                // against resolvedStyle, so f is computed a second time on the first pass whenever
                // resolution gave a value not equal to style.
                if (sizeValue === empty) {
                    val initialTypeface = typeface.value
                    val newSize = q1.g1_2()
                    sizeValue = newSize
                    newSize.a = layoutDirection
                    newSize.b = density
                    newSize.c = fontResolver
                    newSize.d = style
                    newSize.e = initialTypeface
                    newSize.f = q1.x0_2.b(style, density, fontResolver)
                    composer.i0(sizeValue)
                }
                val minSize = sizeValue as q1.g1_2
                val currentTypeface = typeface.value
                // Recompute the minimum size only when one of its inputs changed.
                if (layoutDirection !== minSize.a || density != minSize.b || fontResolver != minSize.c
                    || resolvedStyle != minSize.d || currentTypeface != minSize.e) {
                    minSize.a = layoutDirection
                    minSize.b = density
                    minSize.c = fontResolver
                    minSize.d = resolvedStyle
                    minSize.e = currentTypeface
                    minSize.f = q1.x0_2.b(resolvedStyle, density, fontResolver)
                }
                // The kind 6 function captures this holder object, so the in-place updates to f
                // above reach it even when the stored function is reused.
                val sizeChanged = composer.h(minSize)
                var measureValue = composer.L()
                if (sizeChanged || measureValue === empty) {
                    measureValue = DispatchingFunction3(minSize, 6)
                    composer.i0(measureValue)
                }
                val measure = measureValue as oj.f_2
                val container = x3.y_2.k(z2.o_2.a, measure)
                composer.p(false)
                return container
            }

            6 -> {
                val minSize = captured as q1.g1_2
                val scope = p0 as x3.r0_2
                val measurable = p1 as x3.o0_2
                val constraints = p2 as w4.c_2
                // f packs two sizes in one Long: the high 32 bits feed the width argument and the
                // low 32 bits the height argument of the new constraints; for example, f = (120
                // shl 32) or 48 yields 120 and 48.
                val size = minSize.f
                val packed = constraints.a
                val minWidth = w4.c_2.j(packed)
                val packed2 = constraints.a
                val placeable = measurable.F(
                    w4.c_2.a(
                        aa.l0_2.O((size shr 32).toInt(), minWidth, w4.c_2.h(packed2)),
                        0,
                        aa.l0_2.O((size and 0xFFFFFFFFL).toInt(), w4.c_2.i(packed2), w4.c_2.g(packed2)),
                        0,
                        10,
                        packed
                    )
                )
                val width = placeable.a
                val height = placeable.b
                return scope.g0(width, height, aj.z_2.a, a2.g_2(placeable, 10))
            }

            else -> {
                // Returns true only after onValueChange has been called with a changed, in-range
                // selection; every other path returns false.
                val manager = captured as z1.g_2
                var start: Int = p0 as Int
                var end: Int = p1 as Int
                val isOriginal = p2 as Boolean
                var result = true
                // When p2 is false the offsets are mapped through transformedToOriginal before any
                // comparison, so the checks below always work on original offsets.
                if (!isOriginal) {
                    start = manager.i0.transformedToOriginal(start)
                }
                if (!isOriginal) {
                    end = manager.i0.transformedToOriginal(end)
                }
                if (manager.g0) {
                    val selection = manager.e0.b
                    k4.m0_2.c
                    // The current selection keeps start in the high 32 bits and end in the low 32
                    // bits; with selection (3 shl 32) or 7, a call with start 3 and end 7 changes
                    // nothing and returns false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xFFFFFFFFL).toInt()) {
                        // Reversed ranges pass because only the smaller and larger offsets are
                        // tested: with text length 10, (8, 2) is accepted, while (2, 12) fails and
                        // resets j0 instead.
                        if (min(start, end) >= 0 && max(start, end) <= manager.e0.a.b.length) {
                            // Only a non-collapsed range that came from transformed offsets sets
                            // j0 through h(true); any other accepted range clears it.
                            if (!isOriginal && start != end) {
                                manager.j0.h(true)
                            } else {
                                val state = manager.j0
                                state.t(false)
                                state.q(q1.f0_2.None)
                            }
                            val onValueChange = manager.f0.v
                            val text = manager.e0.a
                            val newSelection = k4.e0_2.b(start, end)
                            onValueChange.invoke(p4.w_2(text, newSelection, null))
                        } else {
                            val state = manager.j0
                            state.t(false)
                            state.q(q1.f0_2.None)
                            result = false
                        }
                    } else {
                        result = false
                    }
                } else {
                    result = false
                }
                return result
            }
        }
    }

    init {
        this.kind = kind
        this.captured = captured
    }
}
