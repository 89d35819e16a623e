// Bridge: minified name for androidx.compose.foundation.text.KeyboardActions's R8-specialised default constructor (final class, so this holds the real actions).
package q1;

import androidx.compose.foundation.text.KeyboardActions;
import kotlin.jvm.functions.Function1;

public final class n0_2 {
    /** The real keyboard actions. */
    public final KeyboardActions real;

    /**
     * KeyboardActions(onDone = onDone) under the original's default mask over its six parameters;
     * the argument after onDone stands in a slot the mask defaults and is not used.
     */
    @SuppressWarnings("rawtypes")
    public n0_2(Function1 onDone, Object unused, int defaults) {
        real = TextFieldCalls.keyboardActions(onDone);
    }
}
