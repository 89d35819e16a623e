// Bridge: androidx.compose.runtime.EffectsKt under the name l2.EffectHandler; sideEffect = SideEffect.
package l2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EffectHandler {
    private EffectHandler() {
    }

    public static void sideEffect(Function0<Unit> effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }
}
