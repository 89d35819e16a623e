// Bridge: minified name for androidx.compose.foundation.layout.RowScopeInstance (RowScope), hands on to the real scope.
package h1;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class o1_2 {
    private o1_2() {
    }

    /** Modifier.weight(1f) in a row: RowScopeInstance.weight(Modifier, 1f, true). */
    public static Modifier a() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
    }
}
