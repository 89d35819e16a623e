// Bridge: invented name for androidx.compose.material3.TypographyKt (LocalTypography); local is the real local.
package material;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TypographyLocals {
    /** LocalTypography: the Typography of the nearest MaterialTheme. */
    public static final ProvidableCompositionLocal<Typography> local = TypographyKt.getLocalTypography();

    private TypographyLocals() {
    }
}
