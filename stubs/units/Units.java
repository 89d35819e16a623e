// Bridge: invented name for androidx.compose.ui.unit.TextUnitKt (sp as a raw TextUnit long), hands on to the real getter.
package units;

import androidx.compose.ui.unit.TextUnitKt;

public final class Units {
    private Units() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
