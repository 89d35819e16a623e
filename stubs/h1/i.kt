// Bridge: minified name for androidx.compose.foundation.layout.Arrangement, hands on to the real object.
package h1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

object i {
    /** Arrangement.Start. */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.Top. */
    @JvmField val c: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Center. */
    @JvmField val e: e_2 = e_2(Arrangement.Center)

    /** Arrangement.SpaceBetween. */
    @JvmField val g: e_2 = e_2(Arrangement.SpaceBetween)

    /** Arrangement.spacedBy(dp). */
    @JvmStatic fun g(space: Float): g_2 = g_2(Arrangement.spacedBy(Dp(space)))

    /** Arrangement.spacedBy(dp), for Kotlin callers passing whole dp. */
    @JvmStatic fun g(space: Int): g_2 = g(space.toFloat())
}
