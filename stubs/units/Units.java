// Bridge: invented name for androidx.compose.ui.unit.TextUnitKt (sp), hands on to the real function.
package units;

import androidx.compose.ui.unit.TextUnitKt;

public final class Units {
    private Units() {
    }

    /** TextUnitKt.getSp(int). */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
