// Bridge: invented name for androidx.compose.material3.ProgressIndicatorKt (indeterminate CircularProgressIndicator), the same as app.ui.compose.k4_2.b, hands on to the real composable.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ProgressElement {
    private ProgressElement() {
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap), composable. */
    public static void render(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int defaults) {
        app.ui.compose.k4_2.b(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
