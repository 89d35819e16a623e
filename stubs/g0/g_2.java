// Bridge: minified name for an R8-merged facade (material-icons getters W = Icons.Filled.Lock, T = Icons.Filled.Delete, S = Icons.Filled.KeyboardArrowDown; Guava Preconditions checks, done here as Guava does since Guava isn't a dependency; compose ui Dialog), hands on to the real functions per member.
package g0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    private g_2() {
    }

    /** Icons.Filled.Lock (the lock shown by the lock screen and before system notices). */
    public static androidx.compose.ui.graphics.vector.ImageVector W() {
        return androidx.compose.material.icons.filled.LockKt.getLock(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.KeyboardArrowDown (the chat's "Aller en bas" scroll-to-bottom button). */
    public static androidx.compose.ui.graphics.vector.ImageVector S() {
        return androidx.compose.material.icons.filled.KeyboardArrowDownKt.getKeyboardArrowDown(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.WifiOff (ErrorScreens' offline banner and network error notices). */
    public static androidx.compose.ui.graphics.vector.ImageVector Z() {
        return androidx.compose.material.icons.filled.WifiOffKt.getWifiOff(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** Preconditions.checkArgument(expression, template, arg). */
    public static void r(String template, boolean expression, long arg) {
        if (!expression) {
            throw new IllegalArgumentException(template.replaceFirst("%s", String.valueOf(arg)));
        }
    }

    /** Preconditions.checkArgument(expression). */
    public static void s(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Dialog(onDismissRequest, properties, content), composable. */
    public static void e(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer,
            int changed, int defaults) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }

    /** Icons.Filled.Delete (drawn beside the "Supprimer" labels). */
    public static androidx.compose.ui.graphics.vector.ImageVector T() {
        return icons.FilledIcons.deleteIcon();
    }

    /** Preconditions.checkArgument(expression, errorMessage). */
    public static void q(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
