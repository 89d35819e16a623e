// Bridge: minified name for androidx.compose.runtime.EffectsKt (merged); f = LaunchedEffect(key), c = DisposableEffect(key), h = rememberCoroutineScope's scope, hands on to the real functions.
package l2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RememberObserver;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class l0_2 {
    private l0_2() {
    }

    /** LaunchedEffect(key1, block): block is a suspend CoroutineScope.() -> Unit. */
    public static void f(Object key1, Composer composer, Object block) {
        EffectsKt.LaunchedEffect(key1, (Function2) block, composer, 0);
    }

    /** DisposableEffect(key1, effect): effect is DisposableEffectScope.() -> DisposableEffectResult. */
    public static void c(Object key1, Object effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, (Function1) effect, composer, 0);
    }

    /**
     * The scope that rememberCoroutineScope() remembers: createCompositionCoroutineScope(
     * EmptyCoroutineContext, composer), cancelled when it leaves the composition. The caller
     * remembers the returned object itself.
     */
    public static CoroutineScope h(Composer composer) {
        return new Scope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }

    /** The remembered coroutine scope: cancelled when forgotten or abandoned. */
    static final class Scope implements CoroutineScope, RememberObserver {
        final CoroutineScope scope;

        Scope(CoroutineScope scope) {
            this.scope = scope;
        }

        @Override public CoroutineContext getCoroutineContext() { return scope.getCoroutineContext(); }
        @Override public void onRemembered() { }
        @Override public void onForgotten() { CoroutineScopeKt.cancel(scope, new CancellationException("The coroutine scope left the composition")); }
        @Override public void onAbandoned() { onForgotten(); }
    }
}
