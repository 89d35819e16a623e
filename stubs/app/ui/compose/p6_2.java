// Bridge: minified name for androidx.compose.material3.TabKt (Tab with a text slot), hands on to the real composable.
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class p6_2 {
    private p6_2() {
    }

    /**
     * Tab(selected, onClick, modifier, enabled, text, selectedContentColor, unselectedContentColor), composable, in
     * the R8 form without a default mask. The callers' changed word is laid out for the original's 9 parameters and
     * marks neither modifier nor enabled as given: the null and false there are placeholders, so modifier, enabled,
     * icon and interactionSource take the original's defaults.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(boolean selected, Function0 onClick, Modifier modifier, boolean enabled, Function2 text,
            long selectedContentColor, long unselectedContentColor, Composer composer, int changed) {
        int defaults = 4 | 8 | 32 | 256;
        Material3MoreCalls.tab(selected, onClick, modifier, enabled, text, null, selectedContentColor,
                unselectedContentColor, null, composer, changed, defaults);
    }
}
