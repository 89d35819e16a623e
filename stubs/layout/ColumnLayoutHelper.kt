// Bridge: invented name for androidx.compose.foundation.layout.BoxKt (same as h1.p_2), hands on to the real functions.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import h1.BoxPolicyResult
import h1.p_2

object ColumnLayoutHelper {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicyResult =
        p_2.d(alignment, propagateMinConstraints)

    /** Box(modifier): the empty box, composable. */
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = p_2.a(modifier, composer, changed)
}
