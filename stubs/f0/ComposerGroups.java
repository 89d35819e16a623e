// Bridge: invented name for the R8 outline f0.d_2.g (end group, start replace group, rememberedValue); hands on to f0.d_2.
package f0;

import androidx.compose.runtime.Composer;

public final class ComposerGroups {
    private ComposerGroups() {
    }

    public static Object nextRememberedValue(int key, Composer composer, boolean endNode) {
        return d_2.g(key, composer, endNode);
    }
}
