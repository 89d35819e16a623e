// Bridge: minified name for androidx.compose.animation.AnimatedVisibilityKt; c = AnimatedVisibility(visible, modifier, enter, exit, label, content), d = its ColumnScope overload without the receiver; both hand on to the real composable.
package y0;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class v_2 {
    private v_2() {
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) with the caller's flags. */
    public static void c(boolean visible, Object modifier, k0.Enter enter, k0.Exit exit, String label, Function3 content,
            Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visible, (Modifier) modifier, enter == null ? null : enter.real,
                exit == null ? null : exit.real, label, content, composer, changed, defaults);
    }

    /**
     * ColumnScope.AnimatedVisibility without its receiver: a null modifier or label takes its
     * default, and the caller's flags, made for the receiver first, lose its three bits.
     */
    public static void d(boolean visible, Object modifier, k0.Enter enter, k0.Exit exit, String label, Function3 content,
            Composer composer, int changed) {
        int defaults = (modifier == null ? 2 : 0) | (label == null ? 16 : 0);
        c(visible, modifier, enter, exit, label, content, composer, (changed & 1) | ((changed >> 3) & ~1), defaults);
    }
}
