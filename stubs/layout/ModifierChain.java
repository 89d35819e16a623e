// Bridge: invented name for androidx.compose.foundation.layout.SizeKt (same as h1.q1_2), hands on to the real functions.
package layout;

import androidx.compose.ui.Modifier;

public final class ModifierChain {
    /** fillMaxSize(). */
    public static final Modifier FILL_SIZE = h1.q1_2.c;

    /** fillMaxWidth(). */
    public static final Modifier FILL_WIDTH = h1.q1_2.a;

    private ModifierChain() {
    }

    /** size(dp). */
    public static Modifier size(Modifier modifier, float size) {
        return h1.q1_2.h(modifier, size);
    }

    /** width(dp). */
    public static Modifier width(Modifier modifier, float width) {
        return h1.q1_2.l(modifier, width);
    }

    /** height(dp). */
    public static Modifier height(Modifier modifier, float height) {
        return h1.q1_2.b(modifier, height);
    }
}
