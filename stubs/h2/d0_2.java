// Bridge: minified name for androidx.compose.material3.ButtonDefaults, hands on to the real object.
package h2;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;

public final class d0_2 {
    /** ButtonDefaults.ContentPadding. */
    public static final h1.h1_2 a = new h1.h1_2(ButtonDefaults.INSTANCE.getContentPadding());

    private d0_2() {
    }

    /** buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) with the default mask. */
    public static ButtonColors a(long containerColor, long contentColor, long disabledContainerColor,
            long disabledContentColor, Composer composer, int defaults) {
        return Material3Calls.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor,
                composer, 0, defaults);
    }
}
