// Bridge: invented name for material-icons getters (Icons.Filled.Settings, Icons.Filled.Check), hands on to the real icons.
package assets;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class MaterialIcons {
    private MaterialIcons() {
    }

    /** Icons.Filled.Settings. */
    public static ImageVector settingsIcon() {
        return SettingsKt.getSettings(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Check. */
    public static ImageVector checkIcon() {
        return CheckKt.getCheck(Icons.Filled.INSTANCE);
    }
}
