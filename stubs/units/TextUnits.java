// Bridge: invented name for androidx.compose.ui.unit.TextUnitKt (sp, em), hands on to the real functions.
package units;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnits {
    private TextUnits() {
    }

    /** TextUnitKt.getSp(int). */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** TextUnitKt.getEm(double). */
    public static long em(double value) {
        return TextUnitKt.getEm(value);
    }
}
