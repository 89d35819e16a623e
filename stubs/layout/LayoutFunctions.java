// Bridge: invented name for the foundation.layout Padding/Spacer facade (same as h1.c_2), hands on to the real functions.
package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LayoutFunctions {
    private LayoutFunctions() {
    }

    /** Spacer(modifier), composable. */
    public static void spacer(Composer composer, Modifier modifier) {
        h1.c_2.d(composer, modifier);
    }

    /** padding(all). */
    public static Modifier padding(Modifier modifier, float all) {
        return h1.c_2.s(modifier, all);
    }

    /** padding(all), for callers passing whole dp. */
    public static Modifier padding(Modifier modifier, int all) {
        return h1.c_2.s(modifier, all);
    }

    /** padding(start, top, end, bottom) with the default mask (bits 0..3: start, top, end, bottom). */
    public static Modifier paddingDefault(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return h1.c_2.w(modifier, start, top, end, bottom, mask);
    }

    /** As above, for callers passing a whole-dp start. */
    public static Modifier paddingDefault(Modifier modifier, int start, float top, float end, float bottom, int mask) {
        return h1.c_2.w(modifier, start, top, end, bottom, mask);
    }
}
