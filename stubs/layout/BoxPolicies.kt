// Bridge: invented name for androidx.compose.foundation.layout.BoxKt (same as h1.p_2), hands on to the real functions.
package layout

import androidx.compose.ui.Alignment
import h1.BoxPolicyResult
import h1.p_2

object BoxPolicies {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic fun create(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicyResult =
        p_2.d(alignment, propagateMinConstraints)

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): BoxPolicyResult =
        p_2.d(alignment, propagateMinConstraints)
}
