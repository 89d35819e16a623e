// Bridge: invented name for the R8 outline f0.d_2.g (end group, start replace group, read remembered value).
package f0;

import androidx.compose.runtime.Composer;

public final class ComposerGroups {
    private ComposerGroups() {
    }

    public static Object nextRememberedValue(int key, Composer composer, boolean isNode) {
        return d_2.g(key, composer, isNode);
    }
}
