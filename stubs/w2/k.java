// Bridge: minified name for androidx.compose.runtime.saveable.RememberSaveableKt; e = rememberSaveable(inputs, saver, key, init) with the caller's flags, c = rememberSaveable(inputs, init).
package w2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import kotlin.jvm.functions.Function0;
import l2.a1_2;

public final class k {
    private k() {
    }

    /** rememberSaveable(*inputs, saver, key = null, init), with the caller's changed and default bits. */
    public static Object e(Object[] inputs, Object saver, Function0 init, Composer composer, int changed, int defaults) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ?>) saver, null, (Function0<Object>) init, composer, changed, defaults);
    }

    /**
     * rememberSaveable(*inputs, init) (saver = autoSaver(), key = null). A state made by the
     * bridges (l2.a1_2) is saved as the real state it shows, and comes back under l2.a1_2.
     */
    public static Object c(Object[] inputs, Function0 init, Composer composer) {
        Function0<Object> realInit = () -> a1_2.unwrap(init.invoke());
        Object value = RememberSaveableKt.<Object>rememberSaveable(inputs, null, null, realInit, composer, 0, 6);
        return value instanceof MutableState ? a1_2.of((MutableState<Object>) value) : value;
    }
}
