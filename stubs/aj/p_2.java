// Bridge: minified name for kotlin.collections.CollectionsKt (merged facade), hands on to the real functions.
package aj;

import java.util.Comparator;
import java.util.List;

public final class p_2 {
    private p_2() {
    }

    /** toList */
    public static <T> List<T> T0(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    /** toMutableList */
    public static <T> List<T> V0(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toMutableList(iterable);
    }

    /** plus */
    public static <T> List<T> J0(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.plus(iterable, elements);
    }

    /** sortedWith */
    public static <T> List<T> N0(Comparator<? super T> comparator, Iterable<? extends T> iterable) {
        // N0 takes the comparator first and the iterable second, the reverse of
        // CollectionsKt.sortedWith, which takes the iterable first.
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}
