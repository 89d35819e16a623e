// Bridge: minified name for an R8-merged facade (vector path start, composite-key-hash outline), as the code reaches it under app.daltedex; hands on to the real members.
package app.daltedex;

import androidx.compose.runtime.Composer;
import app.util.m1_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes"})
public final class n_2 {
    private n_2() {
    }

    /** A new PathBuilder after moveTo(x, y) (the start of an inlined icon path). */
    public static m1_2 f(float x, float y) {
        return a2.n_2.f(x, y);
    }

    /** The set-composite-key-hash outline of a node emission (as f0.d_2.t). */
    public static void r(int hash, Composer composer, Function2 setHash, Composer composer2, Function1 block) {
        f0.d_2.t(hash, composer, setHash, composer2, block);
    }
}
