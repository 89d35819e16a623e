// Bridge: invented name for the R8 outlines f0.d_2.t (key hash write + reconcile) and f0.d_2.w (group ends).
package helpers;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CollectionStringUtils {
    private CollectionStringUtils() {
    }

    public static void updateKeyed(int hash, Composer composer, Function2 setHash, Composer composer2, Function1 block) {
        f0.d_2.t(hash, composer, setHash, composer2, block);
    }

    public static void finishSection(Composer composer, boolean first, boolean second, boolean third) {
        f0.d_2.w(composer, first, second, third);
    }
}
