// Bridge: minified name for androidx.compose.material3.TopAppBarDefaults (topAppBarColors), hands on to the real object.
package app.ui.compose;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;

public final class j7_2 {
    private j7_2() {
    }

    /** TopAppBarDefaults.topAppBarColors(containerColor), composable. */
    public static TopAppBarColors a(long containerColor, Composer composer) {
        return h2.Material3Calls.topAppBarColors(containerColor, composer, 0);
    }
}
