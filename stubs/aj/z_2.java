// Bridge: minified name for kotlin.collections.EmptyMap, a = the real empty map instance.
package aj;

import java.util.Map;

public final class z_2 {
    public static final Map a = kotlin.collections.MapsKt.emptyMap();

    private z_2() {
    }
}
