// Bridge: minified name for an R8-merged facade (material icon getters and others); hands on to the real functions per member.
package mc;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BlockKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    /** R8 moved material-icons' cached Filled.Download vector here: null until its first caller builds and stores it. */
    public static ImageVector h;

    private a_2() {
    }

    /** Icons.Filled.Block (beside "Bloquer ce contact" / "Vous avez bloqué ce contact"). */
    public static ImageVector r() {
        return BlockKt.getBlock(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.CallEnd (the "Refuser" button of an incoming call). */
    public static ImageVector s() {
        return androidx.compose.material.icons.filled.CallEndKt.getCallEnd(Icons.Filled.INSTANCE);
    }
}
