// Bridge: minified name for androidx.compose.ui.text.font.FontFamily.Companion: c = Monospace, the real FontFamily.
package o4;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

public final class r_2 {
    public static final GenericFontFamily c = FontFamily.Companion.getMonospace();

    private r_2() {
    }
}
