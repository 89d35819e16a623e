// Bridge: minified name for a Context helper (API 34 device ids), hands on to the real Context methods.
package da;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** context.getDeviceId(). */
    public static int i(Context context) {
        return context.getDeviceId();
    }

    /** context.createDeviceContext(deviceId). */
    public static Context b(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }
}
