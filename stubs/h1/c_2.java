// Bridge: minified name for the R8-merged foundation.layout facade (PaddingKt + SpacerKt + WindowInsetsPadding), hands on to the real functions.
package h1;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class c_2 {
    private c_2() {
    }

    /** PaddingValues(all). */
    public static PaddingValues c(float all) {
        return LayoutCalls.paddingValues(all);
    }

    /** PaddingValues(all), for Kotlin callers passing whole dp. */
    public static PaddingValues c(int all) {
        return LayoutCalls.paddingValues(all);
    }

    /** Spacer(modifier), composable. */
    public static void d(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** imePadding(). */
    public static Modifier k(Modifier modifier) {
        return LayoutCalls.imePadding(modifier);
    }

    /** navigationBarsPadding(). */
    public static Modifier n(Modifier modifier) {
        return LayoutCalls.navigationBarsPadding(modifier);
    }

    /** padding(paddingValues). */
    public static Modifier r(Modifier modifier, PaddingValues paddingValues) {
        return LayoutCalls.padding(modifier, paddingValues);
    }

    /** padding(all). */
    public static Modifier s(Modifier modifier, float all) {
        return LayoutCalls.padding(modifier, all);
    }

    /** padding(all), for Kotlin callers passing whole dp. */
    public static Modifier s(Modifier modifier, int all) {
        return LayoutCalls.padding(modifier, all);
    }

    /** padding(horizontal, vertical). */
    public static Modifier t(Modifier modifier, float horizontal, float vertical) {
        return LayoutCalls.padding(modifier, horizontal, vertical);
    }

    /** padding(horizontal, vertical) with the default mask. */
    public static Modifier u(Modifier modifier, float horizontal, float vertical, int mask) {
        return LayoutCalls.padding(modifier, horizontal, vertical, mask);
    }

    /** padding(start, top, end, bottom). */
    public static Modifier v(Modifier modifier, float start, float top, float end, float bottom) {
        return LayoutCalls.padding(modifier, start, top, end, bottom);
    }

    /** padding(start, top, end, bottom) with the default mask. */
    public static Modifier w(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return LayoutCalls.padding(modifier, start, top, end, bottom, mask);
    }

    /** statusBarsPadding(). */
    public static Modifier x(Modifier modifier) {
        return LayoutCalls.statusBarsPadding(modifier);
    }
}
