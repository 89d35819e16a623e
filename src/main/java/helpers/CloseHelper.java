package helpers;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * The close icon drawn beside the warning text of the delete-conversation dialog.
 */
public final class CloseHelper {
    private CloseHelper() {
    }

    public static ImageVector closeIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }
}
