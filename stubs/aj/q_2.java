// Bridge: minified name for an R8-merged facade (kotlin.collections helpers, material-icons backing fields, ...); mapped per member.
package aj;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class q_2 {
    /** Backing field of the Filled.ContentCopy icon; the callers build the icon and store it here. */
    public static ImageVector b;

    /** Icons.Filled.Image (image attachments, shared media). */
    public static ImageVector F() {
        return androidx.compose.material.icons.filled.ImageKt.getImage(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Visibility (shown with "Afficher" while the password is hidden; VisibilityOff is c0.c_2.z()). */
    public static ImageVector M() {
        return androidx.compose.material.icons.filled.VisibilityKt.getVisibility(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    private q_2() {
    }

    /** Icons.Filled.CloudOff (ErrorScreens' error notices of two categories; nothing in the code names the icon). */
    public static ImageVector E() {
        return androidx.compose.material.icons.filled.CloudOffKt.getCloudOff(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** listOf(elements). */
    @SafeVarargs
    public static <T> java.util.List<T> R(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
