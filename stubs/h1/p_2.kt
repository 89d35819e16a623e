// Bridge: minified name for androidx.compose.foundation.layout.BoxKt, hands on to the real functions.
package h1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object p_2 {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic fun d(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicyResult =
        boxPolicyResult(LayoutJava.boxPolicy(alignment, propagateMinConstraints))

    /** Box(modifier): the empty box, composable. */
    @JvmStatic fun a(modifier: Modifier, composer: Composer, changed: Int) = LayoutJava.box(modifier, composer, changed)
}
