// Bridge: invented name for androidx.compose.foundation.layout.RowKt (same as h1.l1_2), hands on to the real functions.
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class BoxLayoutHelper {
    private BoxLayoutHelper() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), composable. */
    public static RowScopeHelper rowMeasurePolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return new RowScopeHelper(RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed));
    }
}
