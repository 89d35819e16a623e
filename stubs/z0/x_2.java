// Bridge: minified name for androidx.compose.animation.core.EasingKt; a = FastOutSlowInEasing (first of its easings).
package z0;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class x_2 {
    public static final Easing a = EasingKt.getFastOutSlowInEasing();

    private x_2() {
    }
}
