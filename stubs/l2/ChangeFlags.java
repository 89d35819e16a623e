// Bridge: androidx.compose.runtime.RecomposeScopeImplKt under the name l2.ChangeFlags; update(flags) = updateChangedFlags.
package l2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangeFlags {
    private ChangeFlags() {
    }

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
