// Bridge: invented name for androidx.compose.material3.IconKt (Icon with an ImageVector), the same as app.ui.compose.f2, hands on to the real composable.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconElement {
    private IconElement() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint), composable. */
    public static void render(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        app.ui.compose.f2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
