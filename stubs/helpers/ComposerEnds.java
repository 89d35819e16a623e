// Bridge: invented name for the R8 outline f0.d_2.w (three group ends in a row).
package helpers;

import androidx.compose.runtime.Composer;

public final class ComposerEnds {
    private ComposerEnds() {
    }

    public static void close(Composer composer, boolean first, boolean second, boolean third) {
        f0.d_2.w(composer, first, second, third);
    }
}
