// Bridge: invented name for androidx.compose.material3.TabRowDefaults.SecondaryIndicator, hands on to the real composable.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class TabIndicators {
    private TabIndicators() {
    }

    /** TabRowDefaults.SecondaryIndicator(modifier, height, color), composable. */
    public static void indicator(Modifier modifier, float height, long color, Composer composer, int changed, int defaults) {
        h2.Material3Calls.secondaryIndicator(modifier, height, color, composer, changed, defaults);
    }

    /** As above, for callers passing a whole-dp height. */
    public static void indicator(Modifier modifier, int height, long color, Composer composer, int changed, int defaults) {
        h2.Material3Calls.secondaryIndicator(modifier, height, color, composer, changed, defaults);
    }
}
