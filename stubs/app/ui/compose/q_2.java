// Bridge: minified name for androidx.compose.material3.AndroidMenu_androidKt (DropdownMenu), hands on to the real composable.
package app.ui.compose;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class q_2 {
    private q_2() {
    }

    /**
     * DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor,
     * tonalElevation, shadowElevation, content), composable, in the R8 form without the border (always null) and with
     * one changed word (the content's bits, in the second word, are left uncertain).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, ScrollState scrollState,
            PopupProperties properties, Shape shape, long containerColor, float tonalElevation, float shadowElevation,
            Function3 content, Composer composer, int changed) {
        DropdownMenuCall.dropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
                containerColor, tonalElevation, shadowElevation, null, content, composer, changed, 0);
    }
}
