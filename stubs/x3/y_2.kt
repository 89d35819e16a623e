// Bridge: minified name for the merged OnGloballyPositionedModifierKt + LayoutModifierKt facade: m = onGloballyPositioned, k = layout(measure).
package x3

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints
import z2.r_2

class y_2 private constructor() {
    companion object {
        @JvmStatic
        fun m(modifier: Modifier, onGloballyPositioned: (LayoutCoordinates) -> Unit): r_2 =
            r_2.of(modifier.onGloballyPositioned(onGloballyPositioned))

        @JvmStatic
        fun k(modifier: Modifier, measure: Function3<*, *, *, *>): r_2 {
            // Unlike layout's typed parameter, this cast checks nothing useful, since measure is
            // already a Function3, so wrong argument or result types show up only when layout
            // calls it.
            @Suppress("UNCHECKED_CAST")
            val real = measure as MeasureScope.(Measurable, Constraints) -> MeasureResult
            return r_2.of(modifier.layout(real))
        }
    }
}
