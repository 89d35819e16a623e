// Bridge: minified name for androidx.compose.material3.FloatingActionButtonKt (FloatingActionButton), hands on to the real composable.
package app.ui.compose;

import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class b2_2 {
    private b2_2() {
    }

    /**
     * FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, content), composable,
     * in the form without a default mask: a null modifier or elevation takes the original's default, and
     * interactionSource is always the default.
     */
    public static void b(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor,
            FloatingActionButtonElevation elevation, Function2 content, Composer composer, int changed) {
        int defaults = 64 | (modifier == null ? 2 : 0) | (shape == null ? 4 : 0) | (elevation == null ? 32 : 0);
        h2.Material3Calls.floatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, null,
                content, composer, changed, defaults);
    }

    /** FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, content), composable. */
    public static void c(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor,
            FloatingActionButtonElevation elevation, Function2 content, Composer composer, int changed, int defaults) {
        h2.Material3Calls.floatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation, null,
                content, composer, changed, defaults);
    }
}
