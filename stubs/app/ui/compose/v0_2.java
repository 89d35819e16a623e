// Bridge: minified name for androidx.compose.material3.CheckboxKt (Checkbox, same as h2.v0_2), hands on to the real composable.
package app.ui.compose;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class v0_2 {
    private v0_2() {
    }

    /** Checkbox(checked, onCheckedChange, modifier, enabled, colors), composable, as h2.v0_2.a. */
    @SuppressWarnings("rawtypes")
    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            CheckboxColors colors, Composer composer, int changed) {
        h2.v0_2.a(checked, onCheckedChange, modifier, enabled, colors, composer, changed);
    }
}
