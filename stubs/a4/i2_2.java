// Bridge: minified name for androidx.compose.ui.platform.CompositionLocalsKt: h = LocalDensity, the real CompositionLocal.
package a4;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class i2_2 {
    public static final ProvidableCompositionLocal<Density> h = CompositionLocalsKt.getLocalDensity();

    private i2_2() {
    }
}
