// Bridge: minified name for the merged TextRangeKt + TextStyleKt facade: b(start, end) = TextRange(start, end) as its packed long, h = resolveDefaults.
package k4;

import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class e0_2 {
    private e0_2() {
    }

    public static long b(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    public static TextStyle h(TextStyle style, LayoutDirection direction) {
        return TextStyleKt.resolveDefaults(style, direction);
    }
}
