// Bridge: invented name for androidx.compose.ui.unit.TextUnitKt (sp, em as raw TextUnit longs), hands on to the real getters.
package units;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static long em(double value) {
        return TextUnitKt.getEm(value);
    }
}
