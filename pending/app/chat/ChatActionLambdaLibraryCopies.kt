// Library copies split from src/main/java/app/chat/ChatActionLambda.kt: arities 1, 6, 7, 8 and 9 (the else
// branch), with the constructors only arities 6 and 9 use (Compose foundation's animateScrollBy frame
// callback; a lazy layout summing measured item sizes; the legacy text field starting a text input
// session on focus; NavController's navigate callback adding the entry to the back stack; animation
// core's InfiniteTransition frame loop); the real library does this work, so they are not built. No app
// code constructs these arities.
package app.chat

import actions.TextInputAction
import android.os.Bundle
import kotlin.jvm.internal.Ref

// when (arity) arms and constructors, as they stood in ChatActionLambda:
            1 -> {
                // Animation frame that scrolls by the not yet consumed delta
                val consumed = first as Ref.FloatRef
                // The four captured values and the argument are cast without checks, so a value of
                // another type throws ClassCastException; consumed lives across frames and holds
                // the running total already applied.
                val scrollScope = second as d1.m1_2
                val scrollTarget = third as d1.m2_2
                val shouldStop = fourth as d1.i1_2
                val animationScope = p1 as z0.i
                // Only the part not yet applied is passed on: an animated value of 120 with
                // consumed at 100 gives a delta of 20.
                val delta = (animationScope.e.value as Number).toFloat() - consumed.element
                if (!d1.d1_2.a(delta)) {
                    // The result of scrollScope.c is subtracted from delta before the second
                    // check; when that check fails, animationScope.a() runs and the frame returns
                    // with consumed unchanged, so shouldStop is not consulted on that frame.
                    if (!d1.d1_2.a(delta - scrollScope.c(scrollTarget, delta))) {
                        animationScope.a()
                        return Unit
                    }
                    // consumed grows by the whole delta, not by the value scrollScope.c returned.
                    consumed.element += delta
                }
                // shouldStop sees the updated total, so a stop can happen on the same frame that
                // reached it.
                if (shouldStop.invoke(consumed.element) as Boolean) {
                    animationScope.a()
                }
                return Unit
            }

            6 -> {
                // Sums the main-axis sizes of the measured items
                val sizes = first as MutableList<Any?>?
                val measuredCount = second as Ref.IntRef
                val items = third as List<*>
                val layoutState = fourth as k1.n_2
                val measureResult = p1 as l1.d1_2
                // With no placeables the count is 0, the loop is skipped, and a total of 0 is
                // still added below.
                val itemCount = measureResult.e?.a() ?: 0
                var total = 0
                for (index in 0 until itemCount) {
                    val orientation = layoutState.q
                    val vertical = d1.n1_2.Vertical
                    // packedSize starts at 0, so a missing placeable list counts as size 0.
                    var packedSize = 0L
                    val mainAxisSize: Long
                    // Each size packs two 32-bit halves in a Long: the vertical orientation reads
                    // the low half and any other orientation reads the high half. For a packed
                    // value of (30 shl 32) or 50, vertical gives 50 and horizontal gives 30.
                    if (orientation == vertical) {
                        val placeables = measureResult.e
                        if (placeables != null) {
                            packedSize = placeables.b(index)
                        }
                        mainAxisSize = 0xffffffffL and packedSize
                    } else {
                        val placeables = measureResult.e
                        if (placeables != null) {
                            packedSize = placeables.b(index)
                        }
                        mainAxisSize = packedSize shr 32
                    }
                    total += mainAxisSize.toInt()
                }
                // sizes is nullable; when it is null the sum is computed and then dropped.
                sizes?.add(total)
                // measuredCount rises by one per call until it equals items.size, then stays
                // there.
                if (measuredCount.element != items.size) {
                    measuredCount.element++
                }
                return Unit
            }

            7 -> {
                // Starts a text input session when the field has focus
                val textFieldState = first as q1.p0_2
                val textInputService = second as p4.x_2
                val value = third as p4.w_2
                val imeOptions = fourth as p4.k
                if (textFieldState.b()) {
                    val processor = textFieldState.d
                    val onValueChange = textFieldState.v
                    val onImeAction = textFieldState.w
                    // The reference is created empty and handed to the callback first, so the
                    // callback can reach the session once it is filled in below.
                    val sessionRef = Ref.ObjectRef<p4.b0_2>()
                    val callback = TextInputAction(processor, onValueChange, sessionRef, 16)
                    val platformService = textInputService.a
                    // platformService.g is called before the session object exists; the session is
                    // built and stored only after that call returns.
                    platformService.g(value, imeOptions, callback, onImeAction)
                    val session = p4.b0_2(textInputService, platformService)
                    // The same session object goes into textInputService.b, the callback's
                    // reference and textFieldState.e.
                    textInputService.b.set(session)
                    sessionRef.element = session
                    textFieldState.e = session
                }
                // A new q1.a0_2 is returned whether or not a session was started.
                return q1.a0_2()
            }

            8 -> {
                val navigated = first as Ref.BooleanRef
                val controller = second as y8.f_2
                val destination = third as v8.t_2
                val args = fourth as Bundle
                val backStackEntry = p1 as androidx.navigation.NavBackStackEntry
                // The flag is set before controller.a runs, so the caller can see that the
                // callback ran even if that call throws.
                navigated.element = true
                controller.a(destination, args, backStackEntry, aj.y_2.a)
                return Unit
            }

            else -> {
                // Advances all running animations to the current frame time
                val frameTimeState = second as a1_2<*>
                val transition = third as z0.f0_2
                val durationScale = fourth as Ref.FloatRef
                val scope = first as CoroutineScope
                val frameTime = p1 as Long
                // A non-null value in frameTimeState replaces the frame time when computing play
                // time, while a restart still records the real frameTime as the start.
                val frameTimeOverride = frameTimeState.value as v2_2<*>?
                val playTime =
                    if (frameTimeOverride != null) (frameTimeOverride.value as Number).toLong() else frameTime
                val startTime = transition.c
                val animations = transition.a
                // Long.MIN_VALUE marks a transition that has not started; a duration scale that
                // differs from the coroutine context's also restarts it. Every animation is then
                // flagged with s, so it takes a new start offset on its next update.
                if (startTime == Long.MIN_VALUE || durationScale.element != z0.d_2.n(scope.coroutineContext)) {
                    transition.c = frameTime
                    val content = animations.a
                    val size = animations.c
                    for (index in 0 until size) {
                        (content[index] as z0.d0_2).s = true
                    }
                    durationScale.element = z0.d_2.n(scope.coroutineContext)
                }
                val scale = durationScale.element
                // With a scale of 0 every animation jumps to its target value and stays flagged;
                // no play time is computed and transition.d is left as it was.
                if (scale == 0.0f) {
                    val content = animations.a
                    val size = animations.c
                    for (index in 0 until size) {
                        val animation = content[index] as z0.d0_2
                        val targetValue = animation.e.c
                        animation.d.value = targetValue
                        animation.s = true
                    }
                } else {
                    // Elapsed time is divided by the scale: a play time of 3000 with a start of
                    // 1000 and a scale of 2 gives 1000.
                    val playTimeNanos = ((playTime - transition.c) / scale).toLong()
                    val content = animations.a
                    val size = animations.c
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as z0.d0_2
                        if (!animation.f) {
                            animation.V.b.value = false
                            // A flagged animation takes the current play time as its own start, so
                            // its elapsed time begins at 0.
                            if (animation.s) {
                                animation.s = false
                                animation.U = playTimeNanos
                            }
                            val elapsed = playTimeNanos - animation.U
                            val currentValue = animation.e.f(elapsed)
                            animation.d.value = currentValue
                            // f records whether e reports the animation done at this elapsed time;
                            // finished animations are skipped on later frames.
                            animation.f = animation.e.e(elapsed)
                        }
                        if (!animation.f) {
                            allFinished = false
                        }
                    }
                    // transition.d is true while at least one animation is still running.
                    transition.d.value = !allFinished
                }
                return Unit
            }
    /**
     * unusedFlag is not forwarded; the other values go through in order with arity 6.
     */
    constructor(
        first: ArrayList<Int>?,
        second: Ref.IntRef,
        third: List<*>,
        unusedFlag: Int,
        fourth: k1.n_2
    ) : this(first, second, third, fourth, 6)

    /**
     * The scope is taken last but passed as first, which matches the casts in the else arm.
     */
    constructor(
        second: a1_2<*>,
        third: z0.f0_2,
        fourth: Ref.FloatRef,
        first: CoroutineScope
    ) : this(first, second, third, fourth, 9)

