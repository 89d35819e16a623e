// Bridge: invented name for the R8 outline f0.d_2.g (end group, start replace group, read remembered value).
package support;

import androidx.compose.runtime.Composer;

public final class CollectionStringUtils {
    private CollectionStringUtils() {
    }

    public static Object nextGroup(int key, Composer composer, boolean isNode) {
        return f0.d_2.g(key, composer, isNode);
    }
}
