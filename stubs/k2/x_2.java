// Bridge: minified name for androidx.compose.material3.tokens.SwitchTokens; a = the real object (the caller reads it next to the switch colours).
package k2;

import androidx.compose.material3.tokens.SwitchTokens;

public final class x_2 {
    /** SwitchTokens.INSTANCE. */
    public static final SwitchTokens a = SwitchTokens.INSTANCE;

    private x_2() {
    }
}
