// Bridge: minified name for androidx.compose.ui.platform.CompositionLocalsKt, the real locals under the letters of the app's (Compose 1.8) field order.
package app.call.actions;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Exposes only four composition locals, each the real library object, unlike CompositionLocalsKt,
 * which declares many more.
 */
public final class i2_2 {
    /** LocalDensity. */
    public static final ProvidableCompositionLocal<Density> h = CompositionLocalsKt.getLocalDensity();
    /** LocalFontFamilyResolver. */
    public static final ProvidableCompositionLocal<FontFamily.Resolver> k = CompositionLocalsKt.getLocalFontFamilyResolver();
    /** LocalLayoutDirection. */
    public static final ProvidableCompositionLocal<LayoutDirection> n = CompositionLocalsKt.getLocalLayoutDirection();
    /** LocalSoftwareKeyboardController. */
    public static final ProvidableCompositionLocal<SoftwareKeyboardController> p =
            CompositionLocalsKt.getLocalSoftwareKeyboardController();

    private i2_2() {
    }
}
