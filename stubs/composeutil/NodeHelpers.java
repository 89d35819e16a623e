// Bridge: invented name for the R8 outline f0.d_2.t (key-hash write + reconcile); hands on to f0.d_2.
package composeutil;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NodeHelpers {
    private NodeHelpers() {
    }

    public static void applyKeyHash(int hash, Composer composer, Function2 setHash, Composer reconcileComposer, Function1 block) {
        f0.d_2.t(hash, composer, setHash, reconcileComposer, block);
    }
}
