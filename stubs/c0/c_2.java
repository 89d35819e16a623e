// Bridge: minified name for an R8-merged facade of material-icons getters and CameraX's ContextUtil, hands on to the real functions per member.
package c0;

import android.content.Context;
import androidx.camera.core.impl.utils.ContextUtil;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.GroupKt;
import androidx.compose.material.icons.filled.QrCodeKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material.icons.outlined.FolderOpenKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class c_2 {
    /** Backing field of the Filled.ContentPaste icon; the callers build the icon and store it here. */
    public static ImageVector c;

    private c_2() {
    }

    /** ContextUtil.getApplicationContext(context) (CameraX). */
    public static Context q(Context context) {
        return ContextUtil.getApplicationContext(context);
    }

    /** Icons.Filled.Add (the "Ajouter un contact" button). */
    public static ImageVector r() {
        return AddKt.getAdd(Icons.Filled.INSTANCE);
    }

    /** Icons.Outlined.FolderOpen. */
    public static ImageVector u() {
        return FolderOpenKt.getFolderOpen(Icons.Outlined.INSTANCE);
    }

    /** Icons.Filled.Group (group avatar placeholder). */
    public static ImageVector w() {
        return GroupKt.getGroup(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.QrCode ("Mon QR Code"). */
    public static ImageVector y() {
        return QrCodeKt.getQrCode(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.VisibilityOff (shown with "Masquer" while the password is visible). */
    public static ImageVector z() {
        return VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
    }
}
