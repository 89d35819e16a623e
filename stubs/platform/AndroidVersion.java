// Stand-in: the SDK level that util.random.RandomSource reads (the Kotlin stdlib's internal SDK_INT check).
package platform;

import android.os.Build;

public final class AndroidVersion {
    public static final Integer sdkInt = Build.VERSION.SDK_INT;

    private AndroidVersion() {
    }
}
