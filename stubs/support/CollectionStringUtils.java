// Bridge: invented name for the R8 outline f0.d_2.g (end group, start replace group, read remembered value).
package support;

import androidx.compose.runtime.Composer;

public final class CollectionStringUtils {
    private CollectionStringUtils() {
    }

    /** f0.d_2.g, with an unset slot read as the real Composer.Empty (runtime.Composables.empty), which its caller compares with. */
    public static Object nextGroup(int key, Composer composer, boolean isNode) {
        Object v = f0.d_2.g(key, composer, isNode);
        return v == l2.m.a ? Composer.Companion.getEmpty() : v;
    }
}
