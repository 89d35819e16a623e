// Bridge: invented name for androidx.compose.material3.IconKt (Icon with an ImageVector, same as f2), hands on to the real composable.
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ButtonComposer {
    private ButtonComposer() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint), composable. */
    public static void icon(ImageVector imageVector, String contentDescription, Modifier modifier, long tint,
            Composer composer, int changed, int defaults) {
        f2.b(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
