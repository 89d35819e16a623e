package app.callflow

import app.animation.AnimationState
import app.animation.Animations
import app.animation.Easings
import app.frames.ScrollFrameLambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Moves the scroll position toward the target offset in steps of at most [threshold],
 * animating each step and waiting for further scroll events between steps.
 */
internal suspend fun ScrollDispatchScope.animateScrollSuspend(
    offsetRef: Ref.FloatRef,
    targetRef: Ref.ObjectRef<Any?>,
    lastRef: Ref.ObjectRef<Any?>,
    threshold: Float,
    controller: ScrollController,
    scale: Float,
    anim: ScrollLogic
) {
    // Another pass runs only when something sets this flag. That can be the animation callback or
    // awaitVelocityRelease.
    val currentLoopRef = Ref.BooleanRef()
    currentLoopRef.element = true
    while (currentLoopRef.element) {
        currentLoopRef.element = false

        // Calculate delta between current scroll position and target
        val diff = offsetRef.element - ((targetRef.element as AnimationState).valueState.value as Number).toFloat()
        val isOverscrolling = (lastRef.element as ScrollEvent).isOverscrolling

        // When overscrolling, or within threshold of the target, the whole remaining diff is
        // dispatched at once.
        if (!isOverscrolling && !(abs(diff) < threshold)) {
            // Apply incremental scroll
            val step = sign(diff) * threshold
            controller.dispatchScroll(this, step)

            // Animate target scroll position
            val current = targetRef.element as AnimationState
            // For example, a diff of -45 with threshold 20 gives a step of -20, and the target
            // moves by -20.
            val newTarget = Animations.copy(
                current,
                (current.valueState.value as Number).toFloat() + step,
                0.0f,
                30
            )
            targetRef.element = newTarget

            // Calculate animation duration
            val durationMs = (abs(offsetRef.element - (newTarget.valueState.value as Number).toFloat()) / scale)
                .roundToInt().coerceAtMost(100)

            // Animate scroll position
            val trigger = targetRef.element as AnimationState
            val targetOffset = offsetRef.element
            // Case 0 of ChatActionLambda sets currentLoopRef when a merged scroll value moves the
            // offset.
            val onAnimationComplete = ChatActionLambda(controller, lastRef, offsetRef, anim, currentLoopRef, 0)

            // Holds the start value so each frame can compute its own delta.
            val initialState = Ref.FloatRef().apply {
                element = (trigger.valueState.value as Number).toFloat()
            }

            Animations.animateTo(
                trigger,
                targetOffset,
                Animations.tween(durationMs, 0, Easings.LINEAR, 2),
                true,
                ScrollFrameLambda(initialState, controller, this, onAnimationComplete, 1)
            )

            // Wait for the next scroll event unless the animation already asked for another pass
            if (!currentLoopRef.element) {
                currentLoopRef.element = ScrollController.awaitVelocityRelease(
                    controller,
                    lastRef,
                    offsetRef,
                    anim,
                    targetRef,
                    50L - durationMs
                )
            }
        } else {
            controller.dispatchScroll(this, diff)
            currentLoopRef.element = ScrollController.awaitVelocityRelease(
                controller,
                lastRef,
                offsetRef,
                anim,
                targetRef,
                50L
            )
        }
    }
}
