// Bridge: minified name for androidx.compose.animation.core.RepeatMode; Reverse holds the real constant.
package z0;

import androidx.compose.animation.core.RepeatMode;

public final class p0_2 {
    public static final RepeatMode Reverse = RepeatMode.Reverse;

    private p0_2() {
    }
}
