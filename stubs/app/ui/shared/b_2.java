// Bridge: minified name for kotlin.comparisons.ComparisonsKt (compareValues, as a compareBy/compareByDescending comparator calls it), hands on to the real function.
package app.ui.shared;

import kotlin.comparisons.ComparisonsKt;

public final class b_2 {
    private b_2() {
    }

    /** compareValues(a, b): nulls first, else a.compareTo(b). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int o(Comparable a, Comparable b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
