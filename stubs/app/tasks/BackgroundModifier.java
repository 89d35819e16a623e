// Bridge: invented name for foundation's BackgroundKt (background(color, shape)), hands on to b1.r_2.f.
package app.tasks;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class BackgroundModifier {
    private BackgroundModifier() {
    }

    /** modifier.background(color, shape), the colour as Compose packs it in a long. */
    public static z2.r_2 background(Modifier modifier, long color, Shape shape) {
        return b1.r_2.f(modifier, color, shape);
    }
}
