// Bridge: minified name for androidx.compose.runtime.StaticProvidableCompositionLocal; new d0_2(defaultFactory) = staticCompositionLocalOf(defaultFactory).
package l2;

import androidx.compose.runtime.CompositionLocalKt;
import kotlin.jvm.functions.Function0;

public class d0_2 extends w2_2 {
    public d0_2(Function0<?> defaultFactory) {
        super(CompositionLocalKt.staticCompositionLocalOf(defaultFactory));
    }
}
