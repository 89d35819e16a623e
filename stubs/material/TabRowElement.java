// Bridge: invented name for androidx.compose.material3.TabRowKt (TabRow), hands on to the real composable.
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabRowElement {
    private TabRowElement() {
    }

    /**
     * TabRow(selectedTabIndex, modifier, containerColor, contentColor, indicator, divider, tabs), composable, in the
     * R8 form whose default mask was the same constant: modifier takes the original's default (null placeholder).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void render(int selectedTabIndex, Modifier modifier, long containerColor, long contentColor,
            Function3 indicator, Function2 divider, Function2 tabs, Composer composer, int changed) {
        h2.Material3Calls.tabRow(selectedTabIndex, modifier, containerColor, contentColor, indicator, divider, tabs,
                composer, changed, 2);
    }
}
