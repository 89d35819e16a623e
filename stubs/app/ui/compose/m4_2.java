// Bridge: minified name for androidx.compose.material3.RadioButtonKt (RadioButton), hands on to the real composable.
package app.ui.compose;

import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class m4_2 {
    private m4_2() {
    }

    /**
     * RadioButton(selected, onClick, modifier, enabled, colors), composable, in the R8 form whose default mask was
     * the same constant at every call: modifier, enabled and interactionSource take the original's defaults (the
     * callers pass null and false there as placeholders).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(boolean selected, Function0 onClick, Modifier modifier, boolean enabled,
            RadioButtonColors colors, Composer composer, int changed) {
        RadioButtonKt.RadioButton(selected, onClick, modifier, enabled, colors, null, composer, changed, 4 | 8 | 32);
    }
}
