// Bridge: minified name for an R8-merged facade of material-icons getters and CameraX's CameraXExecutors, hands on to the real functions per member.
package q6;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ReplyKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.concurrent.Executor;

public final class f_2 {
    /** Backing field of the Filled.FlashOff icon; the callers build the icon and store it here. */
    public static ImageVector d;

    /** Backing field of the Filled.PersonAdd icon; the callers build the icon and store it here. */
    public static ImageVector e;

    /** Backing field of the Outlined.Person icon; the callers build the icon and store it here. */
    public static ImageVector h;

    private f_2() {
    }

    /** Icons.AutoMirrored.Filled.Reply ("Répondre"). */
    public static ImageVector E() {
        return ReplyKt.getReply(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** CameraXExecutors.mainThreadExecutor(). */
    public static Executor O() {
        return CameraXExecutors.mainThreadExecutor();
    }

    /** CameraXExecutors.directExecutor(). */
    public static Executor w() {
        return CameraXExecutors.directExecutor();
    }
}
