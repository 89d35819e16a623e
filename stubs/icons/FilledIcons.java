// Bridge: invented name for material-icons getters of Icons.Filled (Delete) and the backing field of Filled.SelectAll, hands on to the real icons.
package icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class FilledIcons {
    /** Backing field of the Filled.SelectAll icon; the callers build the icon and store it here. */
    public static ImageVector cachedSelectAll;

    private FilledIcons() {
    }

    /** Icons.Filled.Delete. */
    public static ImageVector deleteIcon() {
        return DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }
}
