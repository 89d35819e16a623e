// Bridge: material-icons' cached Filled.PlayArrow vector, which R8 moved into a class of package work: null until its first caller builds and stores it.
package work;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconCache {
    public static ImageVector cachedPlayArrowIcon;

    private IconCache() {
    }
}
