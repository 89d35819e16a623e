// Bridge: minified name for an R8-merged facade; painterResource(id, composer) is Compose's painterResource (changed 0).
package shared;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class MessageComponents {
    private MessageComponents() {
    }

    public static Painter painterResource(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
