// Bridge: minified name for androidx.compose.material3.ProgressIndicatorKt (indeterminate Circular and Linear indicators), hands on to the real composables.
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class k4_2 {
    private k4_2() {
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap), composable. */
    public static void b(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        h2.Material3Calls.circularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer,
                changed, defaults);
    }

    /** LinearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize), composable; every argument is given. */
    public static void c(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed) {
        h2.Material3Calls.linearProgressIndicator(modifier, color, trackColor, strokeCap, gapSize, composer, changed, 0);
    }
}
