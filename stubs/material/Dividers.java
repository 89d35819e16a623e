// Bridge: invented name for androidx.compose.material3.DividerKt (HorizontalDivider), hands on to the real composable.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Dividers {
    private Dividers() {
    }

    /** HorizontalDivider(modifier, thickness, color), composable. */
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        h2.Material3Calls.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }

    /** As above, for callers passing a whole-dp thickness. */
    public static void divider(Modifier modifier, int thickness, long color, Composer composer, int changed, int defaults) {
        h2.Material3Calls.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }
}
