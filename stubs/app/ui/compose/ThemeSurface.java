// Bridge: invented name for androidx.compose.material3.MaterialThemeKt (MaterialTheme), hands on to the real composable with the real scheme and typography.
package app.ui.compose;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ThemeSurface {
    private ThemeSurface() {
    }

    /**
     * MaterialTheme(colorScheme, shapes, typography, content), composable, in the R8 form without a default
     * mask: a null shapes takes the original's default (MaterialTheme.shapes).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void Surface(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content,
            Composer composer, int changed) {
        int defaults = shapes == null ? 2 : 0;
        MaterialThemeKt.MaterialTheme(colorScheme == null ? null : colorScheme.real, shapes,
                typography == null ? null : typography.real, content, composer, changed,
                defaults | (colorScheme == null ? 1 : 0) | (typography == null ? 4 : 0));
    }
}
