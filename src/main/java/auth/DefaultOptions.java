/*
 * Options object with one shared DEFAULT instance. equals accepts any DefaultOptions once five
 * g0_2.l calls on null pairs all return true, and hashCode hashes a fixed array of four false
 * flags and five nulls, so every instance has the same hash.
 */
package auth;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.internal.g0_2;

import java.util.Arrays;

public final class DefaultOptions implements e_2 {

    public static final DefaultOptions DEFAULT = new DefaultOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        // Each l call compares null with null, so the result depends only on what l returns for
        // that pair, never on the objects compared.
        if (g0_2.l(null, null) && g0_2.l(null, null) && g0_2.l(null, null) && g0_2.l(null, null) && g0_2.l(null, null)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
