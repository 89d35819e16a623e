// Bridge: minified name for an R8-merged facade (material-icons getters and their cache field, StringResources) as the code reaches it under app.work; hands on to the real members.
package app.work;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

public final class l0_2 {
    /**
     * The cache of an icon getter whose body R8 inlined into its caller (DoneAll, built there on first use): null
     * until the caller stores the built icon.
     */
    public static ImageVector d;

    private l0_2() {
    }

    /** stringResource(id), composable. */
    public static String k0(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** Icons.Filled.Close. */
    public static ImageVector Z() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }
}
