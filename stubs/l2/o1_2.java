// Bridge: minified name for androidx.compose.runtime.PersistentCompositionLocalMap (CompositionLocalMap); a view of the real map, unwrapped again by the Updater bridges.
package l2;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public final class o1_2 implements runtime.CompositionLocalMap {
    public final CompositionLocalMap real;

    private o1_2(CompositionLocalMap real) {
        this.real = real;
    }

    public static o1_2 of(CompositionLocalMap map) {
        if (map == null || map instanceof o1_2) return (o1_2) map;
        return new o1_2(map);
    }

    /** The real map behind a view, else the value itself. */
    public static Object unwrap(Object value) {
        return value instanceof o1_2 ? ((o1_2) value).real : value;
    }

    @Override public <T> T get(CompositionLocal<T> key) { return real.get(key); }
    @Override public boolean equals(Object o) { return real.equals(unwrap(o)); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}
