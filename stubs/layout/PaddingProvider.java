// Bridge: invented name for androidx.compose.foundation.layout.SizeKt (same as h1.q1_2), hands on to the real functions.
package layout;

import androidx.compose.ui.Modifier;

public final class PaddingProvider {
    /** fillMaxWidth(). */
    public static final Modifier fillMaxWidth = h1.q1_2.a;

    private PaddingProvider() {
    }

    /** size(dp). */
    public static Modifier size(Modifier modifier, float size) {
        return h1.q1_2.h(modifier, size);
    }
}
