// Bridge: invented name for a material-icons getter (Icons.Filled.SupportAgent), hands on to the real icon.
package support;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SupportAgentKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SupportIcons {
    private SupportIcons() {
    }

    /** Icons.Filled.SupportAgent. */
    public static ImageVector supportIcon() {
        return SupportAgentKt.getSupportAgent(Icons.Filled.INSTANCE);
    }
}
