// Bridge: minified name for androidx.camera.core.CameraX (final, so this holds the real instance); j = its initialize future.
package c0;

import android.content.Context;
import androidx.camera.core.CameraX;
import com.google.common.util.concurrent.ListenableFuture;

public final class t_2 {
    /** The real CameraX instance. */
    public final CameraX real;
    /** getInitializeFuture(). */
    public final ListenableFuture<Void> j;

    /** CameraX(context, null): the config provider comes from the Application or the camera2 default, as in the real one. */
    public t_2(Context context) {
        real = new CameraX(context, null);
        j = real.getInitializeFuture();
    }
}
