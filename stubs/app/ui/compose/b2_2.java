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
     * in the R8 form whose default mask was the same constant at every call: modifier, elevation and
     * interactionSource take the original's defaults (the callers pass null there as placeholders).
     */
    public static void b(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor,
            FloatingActionButtonElevation elevation, Function2 content, Composer composer, int changed) {
        int defaults = 2 | 32 | 64;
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
