// Bridge: invented name for a material-icons getter (Icons.AutoMirrored.Filled.Login), hands on to the real icon.
package auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.LoginKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class AuthIcons {
    private AuthIcons() {
    }

    /** Icons.AutoMirrored.Filled.Login. */
    public static ImageVector loginIcon() {
        return LoginKt.getLogin(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
