// Bridge: minified name for androidx.compose.foundation.lazy.LazyListStateKt; a(composer) = rememberLazyListState() with its defaults.
package j1;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class v_2 {
    private v_2() {
    }

    /** rememberLazyListState(), both initial values defaulted to 0. */
    public static LazyListState a(Composer composer) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }
}
