// Bridge: invented name for androidx.compose.foundation.layout.BoxKt (same as h1.p_2), hands on to the real functions.
package layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static MeasurePolicy create(Alignment alignment, boolean propagateMinConstraints) {
        return h1.p_2.d(alignment, propagateMinConstraints);
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return h1.p_2.d(alignment, propagateMinConstraints);
    }
}
