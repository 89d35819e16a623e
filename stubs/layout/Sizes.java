// Bridge: invented name for androidx.compose.foundation.layout.SizeKt (same as h1.q1_2), hands on to the real functions.
package layout;

import androidx.compose.ui.Modifier;

public final class Sizes {
    /** fillMaxWidth(). */
    public static final Modifier fillMaxWidth = h1.q1_2.a;

    /** fillMaxSize(). */
    public static final Modifier fillMaxSize = h1.q1_2.c;

    private Sizes() {
    }

    /** size(dp). */
    public static Modifier size(Modifier modifier, float size) {
        return h1.q1_2.h(modifier, size);
    }

    /** size(dp), for callers passing whole dp. */
    public static Modifier size(Modifier modifier, int size) {
        return h1.q1_2.h(modifier, size);
    }

    /** width(dp). */
    public static Modifier width(Modifier modifier, float width) {
        return h1.q1_2.l(modifier, width);
    }

    /** width(dp), for callers passing whole dp. */
    public static Modifier width(Modifier modifier, int width) {
        return h1.q1_2.l(modifier, width);
    }

    /** height(dp). */
    public static Modifier height(Modifier modifier, float height) {
        return h1.q1_2.b(modifier, height);
    }

    /** height(dp), for callers passing whole dp. */
    public static Modifier height(Modifier modifier, int height) {
        return h1.q1_2.b(modifier, height);
    }
}
