// Bridge: minified name for androidx.compose.foundation.shape.RoundedCornerShapeKt, hands on to the real functions.
package p1

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object e_2 {
    /** CircleShape. */
    @JvmField val a: d_2 = d_2(CircleShape)

    /** RoundedCornerShape(size: Dp). */
    @JvmStatic fun a(size: Float): d_2 = d_2(RoundedCornerShape(Dp(size)))

    /** RoundedCornerShape(size: Dp), for Kotlin callers passing whole dp. */
    @JvmStatic fun a(size: Int): d_2 = a(size.toFloat())
}
