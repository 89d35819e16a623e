// Bridge: minified name for androidx.compose.material3.ButtonDefaults (same as h2.d0_2), hands on to the real object.
package app.ui.compose;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

public final class d0_2 {
    /** ButtonDefaults.ContentPadding. */
    public static final h1.h1_2 a = h2.d0_2.a;

    private d0_2() {
    }

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) with the default mask. */
    public static ButtonColors a(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, Composer composer, int defaults) {
        return h2.d0_2.a(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, defaults);
    }
}
