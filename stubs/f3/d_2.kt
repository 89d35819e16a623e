// Bridge: minified name for the androidx.compose.ui.geometry.RoundRect constructor (Kotlin callers): corner radii arrive as packed CornerRadius longs.
package f3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect

fun d_2(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    topLeft: Long,
    topRight: Long,
    bottomRight: Long,
    bottomLeft: Long,
): RoundRect = RoundRect(left, top, right, bottom, radius(topLeft), radius(topRight), radius(bottomRight), radius(bottomLeft))

private fun radius(packed: Long): CornerRadius =
    CornerRadius(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
