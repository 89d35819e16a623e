// Bridge: invented name for androidx.compose.foundation.layout.Arrangement (same as h1.i), hands on to the real object.
package layout;

import androidx.compose.foundation.layout.Arrangement;

public final class Arrangements {
    /** Arrangement.Start. */
    public static final Arrangement.Horizontal START = h1.i.a;

    /** Arrangement.Start. */
    public static final Arrangement.Horizontal rowStart = h1.i.a;

    /** Arrangement.Top. */
    public static final Arrangement.Vertical TOP = h1.i.c;

    /** Arrangement.Top. */
    public static final Arrangement.Vertical columnTop = h1.i.c;

    private Arrangements() {
    }

    /** Arrangement.spacedBy(dp). */
    public static h1.g_2 spacedBy(float space) {
        return h1.i.g(space);
    }
}
