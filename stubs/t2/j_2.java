// Bridge: minified name for androidx.compose.runtime.internal.ComposableLambdaKt; c(key, block, composer) = rememberComposableLambda(key, true, block, composer).
package t2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class j_2 {
    private j_2() {
    }

    /**
     * rememberComposableLambda(key, tracked = true, block): the real lambda is remembered and gets
     * the new block; its t2.e_2 face is remembered in the next slot, so callers see one instance.
     */
    public static e_2 c(int key, Object block, Composer composer) {
        e_2.Block adapter = new e_2.Block(block);
        ComposableLambda real = ComposableLambdaKt.rememberComposableLambda(key, true, adapter, composer, 0);
        Object remembered = composer.rememberedValue();
        if (remembered instanceof e_2 && ((e_2) remembered).real == real) {
            return (e_2) remembered;
        }
        e_2 lambda = new e_2(real, adapter.arity);
        composer.updateRememberedValue(lambda);
        return lambda;
    }
}
