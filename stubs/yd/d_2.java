// Bridge: minified name for androidx.compose.ui.graphics.Brush.Companion's gradient builder; hands on to Brush.horizontalGradient(colors).
package yd;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import java.util.List;

public final class d_2 {
    private d_2() {
    }

    /** Brush.horizontalGradient(colors) with the default start, end and tile mode. */
    public static Brush d(List<Color> colors) {
        return BrushBridge.horizontalGradient(colors);
    }
}
