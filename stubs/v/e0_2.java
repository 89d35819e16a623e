// Bridge: minified name for the R8-merged facade of androidx.compose.ui.unit.TextUnitKt and kotlin.ResultKt, hands on to the real functions.
package v;

import androidx.compose.ui.unit.TextUnitKt;

public final class e0_2 {
    private e0_2() {
    }

    /** kotlin.ResultKt.createFailure(exception). */
    public static Object c(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    /** TextUnitKt.getSp(int): the TextUnit as its packed long. */
    public static long f(int value) {
        return TextUnitKt.getSp(value);
    }

    /** kotlin.ResultKt.throwOnFailure(result). */
    public static void i(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
