// Bridge: minified name for an R8-merged facade of material-icons getters (Icons.Filled.*), hands on to the real icons.
package a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.ErrorKt;
import androidx.compose.material.icons.filled.ErrorOutlineKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    private a_2() {
    }

    /** Icons.Filled.Error (error notices of one category, in the error colour). */
    public static ImageVector C() {
        return ErrorKt.getError(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.ErrorOutline (confirmation prompts tinted warning or danger). */
    public static ImageVector E() {
        return ErrorOutlineKt.getErrorOutline(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Check (confirm button once not busy). */
    public static ImageVector y() {
        return CheckKt.getCheck(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Close. */
    public static ImageVector z() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }
}
