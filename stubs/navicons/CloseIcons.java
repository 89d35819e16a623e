// Bridge: invented name for the material-icons getter Icons.Filled.Close, hands on to the real icon.
package navicons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class CloseIcons {
    private CloseIcons() {
    }

    /** Icons.Filled.Close. */
    public static ImageVector closeIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }
}
