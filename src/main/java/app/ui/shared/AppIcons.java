package app.ui.shared;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The phone icon of voice calls (call-log rows and the call-back button). */
public final class AppIcons {
    private AppIcons() {
    }

    public static ImageVector phone() {
        return CallKt.getCall(Icons.Filled.INSTANCE);
    }
}
