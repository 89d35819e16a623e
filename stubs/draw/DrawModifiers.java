// Bridge: invented name for androidx.compose.ui.draw.ClipKt + ScaleKt (clip, scale), hands on to the real functions.
package draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.Shape;

public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static z2.r_2 clip(Modifier modifier, Shape shape) {
        return d3.f_2.b(modifier, shape);
    }

    public static z2.r_2 scale(Modifier modifier, float scale) {
        return z2.r_2.of(ScaleKt.scale(modifier, scale));
    }
}
