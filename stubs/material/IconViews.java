// Bridge: invented name for androidx.compose.material3.IconKt (Icon), the same as app.ui.compose.f2, hands on to the real composable.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconViews {
    private IconViews() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint), composable. */
    public static void iconVector(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        app.ui.compose.f2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** Icon(painter, contentDescription, modifier, tint), composable. */
    public static void iconPainter(Painter painter, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        app.ui.compose.f2.a(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
