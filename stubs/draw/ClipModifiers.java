// Bridge: invented name for androidx.compose.ui.draw.ClipKt (clip), hands on to d3.f_2.
package draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ClipModifiers {
    private ClipModifiers() {
    }

    public static z2.r_2 clip(Modifier modifier, Shape shape) {
        return d3.f_2.b(modifier, shape);
    }
}
