// Bridge: invented name for androidx.compose.ui.res.PainterResources_androidKt (painterResource), hands on to the real function.
package assets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class Painters {
    private Painters() {
    }

    /** painterResource(id), composable. */
    public static Painter painterResource(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
