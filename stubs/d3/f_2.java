// Bridge: minified name for androidx.compose.ui.draw.ClipKt (b = clip), hands on to the real function.
package d3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class f_2 {
    private f_2() {
    }

    public static z2.r_2 b(Modifier modifier, Shape shape) {
        return z2.r_2.of(ClipKt.clip(modifier, shape));
    }
}
