// Bridge: minified name for androidx.compose.ui.layout.ContentScale.Companion: a = Crop, b = Fit, the real ContentScale objects.
package x3;

import androidx.compose.ui.layout.ContentScale;

public final class g_2 {
    public static final ContentScale a = ContentScale.Companion.getCrop();
    public static final ContentScale b = ContentScale.Companion.getFit();

    private g_2() {
    }
}
