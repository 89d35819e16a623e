// Bridge: androidx.compose.runtime.EffectsKt under the name runtime.EffectHandler; singleKeyEffect / tripleKeyEffect = DisposableEffect with one / three keys.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function1;

public final class EffectHandler {
    private EffectHandler() {
    }

    /** DisposableEffect(key1, effect). */
    public static void singleKeyEffect(Object key1, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, effect, composer, 0);
    }

    /** DisposableEffect(key1, key2, key3, effect). */
    public static void tripleKeyEffect(Object key1, Object key2, Object key3, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, key3, effect, composer, 0);
    }
}
