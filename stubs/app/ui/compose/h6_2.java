// Bridge: minified name for androidx.compose.material3.SwitchKt (Switch), hands on to the real composable.
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class h6_2 {
    private h6_2() {
    }

    /**
     * Switch(checked, onCheckedChange, modifier, enabled, colors), composable, in the R8 form without a default
     * mask. As in p6_2, the null modifier and the false after it are placeholders (the same call shape as the
     * Tab whose changed word marks them not given), so modifier, thumbContent, enabled and interactionSource take
     * the original's defaults.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, f6_2 colors,
            Composer composer, int changed) {
        int defaults = 4 | 8 | 16 | 64 | (colors == null ? 32 : 0);
        Material3MoreCalls.switchToggle(checked, onCheckedChange, modifier, null, enabled,
                colors == null ? null : colors.real, null, composer, changed, defaults);
    }
}
