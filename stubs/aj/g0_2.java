// Bridge: minified name for kotlin.collections.MapsKt, Q(key, map) = the real getValue (throws on a missing key).
package aj;

import java.util.Map;

public final class g0_2 {
    private g0_2() {
    }

    public static <K, V> V Q(K key, Map<K, ? extends V> map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
