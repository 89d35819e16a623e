// Bridge: invented name for androidx.compose.foundation.layout.RowKt (same as h1.l1_2), hands on to the real functions.
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class RowPolicies {
    private RowPolicies() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), composable. */
    public static h1.n1_2 create(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return h1.l1_2.a(horizontalArrangement, verticalAlignment, composer, changed);
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), composable. */
    public static h1.n1_2 rowPolicy(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return h1.l1_2.a(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
