// Bridge: minified name for androidx.compose.material3.CheckboxKt (Checkbox), hands on to the real composable.
package h2;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class v0_2 {
    private v0_2() {
    }

    /**
     * Checkbox(checked, onCheckedChange, modifier, enabled, colors), composable, in the R8 form whose default mask
     * was the same constant at every call: modifier, enabled and interactionSource take the original's defaults
     * (the callers pass null and false there as placeholders).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            CheckboxColors colors, Composer composer, int changed) {
        CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, null, composer, changed, 4 | 8 | 32);
    }
}
