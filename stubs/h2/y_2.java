// Bridge: minified name for androidx.compose.material3.AppBarKt (TopAppBar), hands on to the real composable.
package h2;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class y_2 {
    private y_2() {
    }

    /**
     * TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors), composable;
     * scrollBehavior is defaulted by the callers.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float expandedHeight, WindowInsets windowInsets, TopAppBarColors colors, Composer composer, int changed,
            int defaults) {
        Material3Calls.topAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, null,
                composer, changed, defaults);
    }
}
