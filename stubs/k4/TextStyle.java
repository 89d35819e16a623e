// Bridge: minified name for androidx.compose.ui.text.TextStyle's R8-specialised constructor (final class, so this holds the real style).
package k4;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public final class TextStyle {
    /** The real text style. */
    public final androidx.compose.ui.text.TextStyle real;

    /**
     * TextStyle(color, fontSize, fontWeight, letterSpacing, lineHeight) under the original's default mask over its
     * 24 parameters. The mask leaves fontFamily explicit though no argument carries it: R8 folded a constant,
     * taken here as FontFamily.Default. The int argument stands in a slot the mask defaults and is not used.
     */
    public TextStyle(long color, long fontSize, FontWeight fontWeight, long letterSpacing, int unused,
            long lineHeight, int defaults) {
        real = app.ui.compose.ThemeCalls.textStyle(color, fontSize, fontWeight, FontFamily.Companion.getDefault(),
                letterSpacing, lineHeight, defaults);
    }
}
