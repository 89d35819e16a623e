// Bridge helper: the foundation composables called with an explicit composer (Image, rememberScrollState), for the bridge b1.r_2.
package b1;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class FoundationJava {
    private FoundationJava() {
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter = null), composable. */
    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, null, composer, changed, defaults);
    }

    /** Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter = null), composable. */
    public static void image(ImageBitmap bitmap, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, Composer composer, int changed, int defaults) {
        ImageCalls.image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, null, composer, changed, defaults);
    }

    /** rememberScrollState(), composable. */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
