// Bridge: invented name for androidx.compose.foundation.layout.BoxKt (same as h1.p_2), hands on to the real functions.
package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ColumnLayoutHelper {
    private ColumnLayoutHelper() {
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return h1.p_2.d(alignment, propagateMinConstraints);
    }

    /** Box(modifier): the empty box, composable. */
    public static void box(Modifier modifier, Composer composer, int changed) {
        h1.p_2.a(modifier, composer, changed);
    }
}
