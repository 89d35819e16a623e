// Bridge: invented name for the foundation.layout Padding/Spacer/insets facade (same as h1.c_2), hands on to the real functions.
package layout;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    /** Spacer(modifier), composable. */
    public static void spacer(Composer composer, Modifier modifier) {
        h1.c_2.d(composer, modifier);
    }

    /** The window-insets padding of h1.c_2.x (statusBarsPadding). */
    public static Modifier insetsPadding(Modifier modifier) {
        return h1.c_2.x(modifier);
    }

    /** padding(paddingValues). */
    public static Modifier padding(Modifier modifier, PaddingValues paddingValues) {
        return h1.c_2.r(modifier, paddingValues);
    }

    /** padding(horizontal, vertical). */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return h1.c_2.t(modifier, horizontal, vertical);
    }
}
