// Bridge: minified name for kotlin.collections.SetsKt, hands on to the real plus/minus.
package aj;

import java.util.Set;

public final class l0_2 {
    private l0_2() {
    }

    /** plus(element) */
    public static <T> Set<T> U(Set<? extends T> set, T element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }

    /** minus(element) */
    public static <T> Set<T> R(Set<? extends T> set, T element) {
        return kotlin.collections.SetsKt.minus(set, element);
    }
}
