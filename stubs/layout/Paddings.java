// Bridge: invented name for androidx.compose.foundation.layout.PaddingKt (same as h1.c_2), hands on to the real functions.
package layout;

import androidx.compose.ui.Modifier;

public final class Paddings {
    private Paddings() {
    }

    /** padding(all). */
    public static Modifier padding(Modifier modifier, float all) {
        return h1.c_2.s(modifier, all);
    }

    /** padding(horizontal, vertical). */
    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return h1.c_2.t(modifier, horizontal, vertical);
    }
}
