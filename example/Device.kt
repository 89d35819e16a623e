package example

import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the device does on its own, which Robolectric leaves to the host. */
object Device {
    /** The network is up: Android tells each default-network callback, as a device does at once. */
    @JvmStatic fun networkUp() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
    }
}
