// Bridge: minified name for an R8-merged facade of material-icons getters and androidx.concurrent's CallbackToFutureAdapter, hands on to the real functions per member.
package hd;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AttachFileKt;
import androidx.compose.material.icons.filled.InsertDriveFileKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

public final class b_2 {
    /** Backing field of the Filled.Share icon; the callers build the icon and store it here. */
    public static ImageVector e;

    private b_2() {
    }

    /** Icons.Filled.AttachFile (identity not evident from its one call site; see the report). */
    public static ImageVector s() {
        return AttachFileKt.getAttachFile(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.InsertDriveFile (generic file). */
    public static ImageVector u() {
        return InsertDriveFileKt.getInsertDriveFile(Icons.Filled.INSTANCE);
    }

    /** CallbackToFutureAdapter.getFuture(resolver). */
    public static <T> ListenableFuture<T> w(CallbackToFutureAdapter.Resolver<T> resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }

    /** Icons.Filled.Lock (end-to-end encryption). */
    public static ImageVector x() {
        return LockKt.getLock(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Visibility ("Vue unique activée"). */
    public static ImageVector y() {
        return VisibilityKt.getVisibility(Icons.Filled.INSTANCE);
    }
}
