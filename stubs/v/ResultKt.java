// Bridge: invented name for androidx.compose.ui.unit.TextUnitKt (sp), the same facade as v.e0_2, hands on to the real functions.
package v;

import androidx.compose.ui.unit.TextUnitKt;

public final class ResultKt {
    private ResultKt() {
    }

    /** TextUnitKt.getSp(int). */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** TextUnitKt.getSp(double). */
    public static long fractionalSp(double value) {
        return TextUnitKt.getSp(value);
    }
}
