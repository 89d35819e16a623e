// Bridge: invented name for androidx.core's HandlerCompat.createAsync as the DefaultTaskExecutor copy (q.BackgroundTaskRunner) calls it (API 28 on).
package a3;

import android.os.Handler;
import android.os.Looper;

public final class SdpBuilder {
    private SdpBuilder() {
    }

    public static Handler createAsync(Looper looper) {
        return androidx.core.os.HandlerCompat.createAsync(looper);
    }
}
