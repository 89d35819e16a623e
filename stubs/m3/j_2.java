// Bridge: minified name for androidx.compose.ui.graphics.vector.PathNode.Close; c = the real INSTANCE.
package m3;

import androidx.compose.ui.graphics.vector.PathNode;

public final class j_2 {
    public static final PathNode.Close c = PathNode.Close.INSTANCE;

    private j_2() {
    }
}
