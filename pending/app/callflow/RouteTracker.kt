/*
 * Tracks a multi-pointer gesture, turning each pointer event into a zoom ratio, a weighted
 * rotation in degrees and a pan vector. These accumulate until their combined motion passes
 * touchSlop. From then on, every event that changes anything is passed to listener with a
 * centroid, the pan, the zoom ratio and the rotation. The loop ends when any change in the event
 * satisfies b(), or when none has d set.
 */
package app.callflow

import app.chat2.TransformGestureHandler
import kotlin.math.abs

class RouteTracker(val listener: TransformGestureHandler) {
    suspend operator fun invoke(scope: t3.m0_2) {
        val touchSlop = scope.e().f()
        var zoom = 1f
        var rotation = 0f
        var accumulatedPan = 0L
        var gestureStarted = 0
        var rotationLocked = 0

        d1.z2_2.c(scope, 2)

        while (true) {
            val pointerEvent = scope.b(t3.m.Main)
            if (pointerEvent.a.any { it.b() }) break

            val currentSize = d1.a3_2.g(pointerEvent, true)
            val previousSize = d1.a3_2.g(pointerEvent, false)
            // This is the ratio of current to previous size: 150 after 100 gives 1.5; a zero on
            // either side counts as no zoom, which is 1.
            val zoomChange = if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize

            var pointerCount = 0
            for (change in pointerEvent.a) {
                if (change.h && change.d) {
                    pointerCount++
                }
            }

            // Rotation needs at least two counted pointers, so a single pointer can only pan.
            val rotationDelta = if (pointerCount < 2) {
                0f
            } else {
                val currentCentroid = d1.a3_2.f(pointerEvent, true)
                val previousCentroid = d1.a3_2.f(pointerEvent, false)
                var totalWeight = 0f
                var weightedRotation = 0f
                for (change in pointerEvent.a) {
                    if (change.d && change.h) {
                        val position = change.c
                        val previousOffset = f3.b_2.f(change.g, previousCentroid)
                        val currentOffset = f3.b_2.f(position, currentCentroid)
                        val angleA = d1.a3_2.c(previousOffset)
                        val angleB = d1.a3_2.c(currentOffset)
                        val rotationDiff = angleB - angleA
                        val weight = f3.b_2.d(f3.b_2.g(currentOffset, previousOffset)) / 2f
                        // The difference is wrapped into the range -180 to 180: turning from 170
                        // to -170 gives a raw -340, which becomes 20 degrees.
                        val wRot = (rotationDiff + (if (rotationDiff > 180f) -360f else if (rotationDiff < -180f) 360f else 0f)) * weight
                        weightedRotation += wRot
                        totalWeight += weight
                    }
                }
                // When every weight is zero, rotation is 0 rather than the result of dividing by
                // zero.
                if (totalWeight == 0f) 0f else weightedRotation / totalWeight
            }

            val centroid = d1.a3_2.f(pointerEvent, true)
            // 9205357640488583168L : offset non spécifié
            val panVector = if (f3.b_2.c(centroid, 9205357640488583168L)) {
                0L
            } else {
                f3.b_2.f(centroid, d1.a3_2.f(pointerEvent, false))
            }

            if (gestureStarted == 0) {
                zoom *= zoomChange
                rotation += rotationDelta
                accumulatedPan = f3.b_2.g(accumulatedPan, panVector)
                // Zoom and rotation are turned into distances in units of the previous size before
                // each is compared with touchSlop. Zoom 1.1 at size 200 gives 20, and 10 degrees
                // at size 200 gives about 34.9 (pi times 10 times 200 over 180).
                val abs1 = abs(1f - zoom) * d1.a3_2.g(pointerEvent, false)
                val abs2 = abs(3.1415927f * rotation * d1.a3_2.g(pointerEvent, false) / 180f)
                val abs3 = f3.b_2.d(accumulatedPan)
                // Once any one of the three passes the slop, gestureStarted stays 1 for the rest
                // of the loop.
                if (abs1 > touchSlop || abs2 > touchSlop || abs3 > touchSlop) {
                    gestureStarted = 1
                    rotationLocked = 0
                }
            }

            if (gestureStarted != 0) {
                val currentCentroidValue = d1.a3_2.f(pointerEvent, false)
                val rotField = if (rotationLocked != 0) 0f else rotationDelta
                // The callback is skipped when rotation, zoom and pan are all unchanged in this
                // event.
                if (!(rotField == 0f && zoomChange == 1f && f3.b_2.c(panVector, 0L))) {
                    listener.invoke(f3.b_2(currentCentroidValue), f3.b_2(panVector), zoomChange, rotField)
                }
                for (change in pointerEvent.a) {
                    if (!f3.b_2.c(t3.t_2.h(change, false), 0L)) {
                        change.a()
                    }
                }
            }

            val anyPressed = pointerEvent.a.any { it.d }
            if (!anyPressed) break
        }
    }
}
