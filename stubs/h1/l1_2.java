// Bridge: minified name for androidx.compose.foundation.layout.RowKt, hands on to the real functions.
package h1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class l1_2 {
    private l1_2() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment), composable. */
    public static n1_2 a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        return new n1_2(RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed));
    }
}
