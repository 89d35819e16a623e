package app.callflow

import app.units.Velocities
import kotlin.jvm.internal.Ref

/**
 * Flings with the velocity component along the scroll orientation and stores the
 * value the fling reports back, along that orientation, in [resultRef].
 */
internal suspend fun ScrollDispatchScope.swipeAnimateSuspend(
    owner: ScrollLogic,
    resultRef: Ref.LongRef,
    targetOffset: Long
) {
    val flingScope = LogicScrollScope(owner, this)
    val currentOwner = owner.flingHandler
    // Read before the fling so the other component of the result keeps its earlier value.
    val startOffset = resultRef.element

    // Velocity component along the scroll orientation
    val horizontal = Orientation.Horizontal
    val orientation = owner.orientation
    // The reversal is applied both before and after the fling, so the stored value is in the
    // caller's direction.
    var initialVelocity = owner.reverseValueIfNeeded(
        if (orientation != horizontal) Velocities.getY(targetOffset) else Velocities.getX(targetOffset)
    )

    // Suspend until the fling reports its result
    val settled = currentOwner.performFling(flingScope, initialVelocity)

    // Write the reported value back along the scroll orientation
    val finalPos = owner.reverseValueIfNeeded(settled.toFloat())
    // Only the component along the scroll orientation is replaced.
    resultRef.element = if (owner.orientation == Orientation.Horizontal) {
        Velocities.copy(startOffset, finalPos, 0.0f, 2)
    } else {
        Velocities.copy(startOffset, 0.0f, finalPos, 1)
    }
}
