// Bridge: invented name for androidx.compose.foundation.layout.RowScopeInstance (same as h1.o1_2), hands on to the real scope.
package layout;

import androidx.compose.ui.Modifier;

public final class RowScopeModifiers {
    private RowScopeModifiers() {
    }

    /** Modifier.weight(1f) in a row. */
    public static Modifier weighted() {
        return h1.o1_2.a();
    }
}
