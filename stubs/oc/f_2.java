// Bridge: minified name for an R8-merged facade of material-icons getters and an overflow-checked addition (Math.addExact), hands on to the real functions per member.
package oc;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.outlined.ReplyKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class f_2 {
    /** Backing field of the Filled.VideoFile icon; the callers build the icon and store it here. */
    public static ImageVector h;

    private f_2() {
    }

    /** Icons.AutoMirrored.Outlined.Reply ("Répondre"). */
    public static ImageVector E() {
        return ReplyKt.getReply(Icons.AutoMirrored.Outlined.INSTANCE);
    }

    /** Math.addExact(a, b). */
    public static int y(int a, int b) {
        return Math.addExact(a, b);
    }
}
