// Bridge: minified name for androidx.compose.material3.IconKt (Icon), hands on to the real composable.
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class f2 {
    private f2() {
    }

    /** Icon(painter, contentDescription, modifier, tint), composable. */
    public static void a(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        h2.Material3Calls.icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** Icon(imageVector, contentDescription, modifier, tint), composable. */
    public static void b(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        h2.Material3Calls.icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
