// Bridge: minified name for androidx.compose.foundation.text.KeyboardOptions's R8-specialised default constructor (final class, so this holds the real options).
package q1;

import androidx.compose.foundation.text.KeyboardOptions;

public final class o0_2 {
    /** The real keyboard options. */
    public final KeyboardOptions real;

    /**
     * KeyboardOptions(imeAction = imeAction) under the original's default mask over its seven
     * parameters; the parameters the mask defaults are left to the real defaults.
     */
    public o0_2(int imeAction, int defaults) {
        real = TextFieldCalls.keyboardOptions(imeAction);
    }
}
