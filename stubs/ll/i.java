// Bridge: minified name for an R8-merged facade of material-icons getters, rememberLauncherForActivityResult and androidx.core's Preconditions, hands on to the real functions per member.
package ll;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AudioFileKt;
import androidx.compose.material.icons.filled.LooksOneKt;
import androidx.compose.material.icons.filled.MicKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.util.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class i {
    private i() {
    }

    /** Preconditions.checkNotNull(reference, message). */
    public static <T> T B(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    /** Icons.Filled.AudioFile (audio items). */
    public static ImageVector K() {
        return AudioFileKt.getAudioFile(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.LooksOne (view-once switched off). */
    public static ImageVector P() {
        return LooksOneKt.getLooksOne(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Mic (in place of the send icon). */
    public static ImageVector Q() {
        return MicKt.getMic(Icons.Filled.INSTANCE);
    }

    /** rememberLauncherForActivityResult(contract, onResult), composable. */
    public static <I, O> ManagedActivityResultLauncher<I, O> Z(ActivityResultContract<I, O> contract,
            Function1<? super O, Unit> onResult, Composer composer, int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }
}
