/*
 * Composable slot body that hands its captured content lambdas, colors, style and both paddings to
 * u5_2.c inside one replaceable group.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ContentSlotLambda(
    val headerContent: (Composer, Int) -> Unit,
    val colors: t2.e_2,
    val bodyContent: (Composer, Int) -> Unit,
    val style: k4.n0_2,
    val startPadding: Long,
    val endPadding: Long
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Low flag bits equal to 2 mean no input changed, so a skipping composer keeps its
        // previous output.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            p1.startReplaceableGroup(-810701708)
            u5_2.c(colors, headerContent, bodyContent, style, startPadding, endPadding, p1, 0)
            p1.endReplaceableGroup()
        }
    }
}
