package example

import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.yubico.yubikit.yubiotp.YubiOtpSession
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.security.MessageDigest

/** What the device does on its own, which Robolectric leaves to the host. */
object Device {
    /** Creates the app's content providers, as Android does when its process starts (Robolectric leaves them to the host). */
    @JvmStatic fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { p ->
            val running = app.contentResolver.acquireContentProviderClient(p.authority)?.also { it.close() } != null
            @Suppress("UNCHECKED_CAST")
            if (!running) Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
        }
    }

    /** Runs the services the app started (Robolectric only records startService), as the system would. */
    @JvmStatic fun runServices() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            @Suppress("UNCHECKED_CAST")
            val service = Class.forName(intent.component!!.className) as Class<out android.app.Service>
            Robolectric.buildService(service, intent).create().startCommand(0, 1)
        }
    }

    /**
     * The camera sees the image [file] (the camera stand-in, ProcessCameraProvider.showImage), and
     * the user has let the app use the camera, as when Android asked.
     */
    @JvmStatic fun camera(file: java.io.File) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        androidx.camera.lifecycle.ProcessCameraProvider.showImage(file)
    }

    /**
     * The system's file picker (the device's): the user picks [file] in the picker the app opened
     * (a GET_CONTENT activity started for a result). The picker hands the file's content URI (from
     * [PickedFiles], the device's document provider) back to that activity result, as Android
     * does; false when no picker is open.
     */
    @JvmStatic fun pick(activity: android.app.Activity, file: java.io.File): Boolean {
        val shadow = shadowOf(activity)
        val request = shadow.nextStartedActivityForResult ?: return false
        if (request.intent.action != Intent.ACTION_GET_CONTENT) return false
        val app = RuntimeEnvironment.getApplication()
        if (app.contentResolver.acquireContentProviderClient(PickedFiles.AUTHORITY)?.also { it.close() } == null)
            Robolectric.setupContentProvider(PickedFiles::class.java, PickedFiles.AUTHORITY)
        val uri = PickedFiles.add(file)
        // Its content as the provider would stream it (a ParcelFileDescriptor needs java.io internals that this JVM keeps closed).
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { java.io.FileInputStream(file) }
        shadow.receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(uri))
        return true
    }

    /** The device's document provider behind the picker: the files the user picked, with name, size and type. */
    class PickedFiles : ContentProvider() {
        companion object {
            const val AUTHORITY = "com.android.providers.downloads.documents"
            private val files = java.util.concurrent.ConcurrentHashMap<String, java.io.File>()
            fun add(file: java.io.File): android.net.Uri {
                val id = "document/${files.size + 1}"
                files[id] = file.absoluteFile
                return android.net.Uri.parse("content://$AUTHORITY/$id")
            }
        }
        private fun file(uri: android.net.Uri) = files[uri.path!!.removePrefix("/")] ?: throw java.io.FileNotFoundException(uri.toString())
        override fun onCreate() = true
        override fun getType(uri: android.net.Uri): String? = java.net.URLConnection.guessContentTypeFromName(file(uri).name)
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): android.database.Cursor =
            android.database.MatrixCursor(arrayOf(android.provider.OpenableColumns.DISPLAY_NAME, android.provider.OpenableColumns.SIZE))
                .apply { addRow(arrayOf<Any>(file(uri).name, file(uri).length())) }
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
    }

    /** The network is up: Android tells each default-network callback, as a device does at once. */
    @JvmStatic fun networkUp() = network(true)

    /**
     * Installed before the app starts (its HTTP clients take the JVM's proxy selector then): while
     * the network is off (system property example.network=off) every connection the app opens
     * fails, as with no network; the stand-in server, which opens none, stays reachable to others.
     */
    @JvmStatic fun installNetworkSwitch() {
        val direct = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (System.getProperty("example.network") == "off") listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 9)))
                else direct?.select(uri) ?: listOf(Proxy.NO_PROXY)
            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
    }

    /** The network comes back ([up]) or goes: connections fail meanwhile, and Android tells each default-network callback. */
    @JvmStatic fun network(up: Boolean) {
        System.setProperty("example.network", if (up) "on" else "off")
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // An up network has internet and passed Android's check (validated), as on a device; a lost one has neither.
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        if (up) listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { if (up) it.onAvailable(cm.activeNetwork!!) else it.onLost(cm.activeNetwork!!) }
    }

    /**
     * The newest notification on the status bar, opened as a tap does (its content intent); returns
     * its title and text, or null when there is none. The activity it starts is handed back.
     */
    @JvmStatic fun openLatestNotification(): Pair<String, Intent?>? {
        val app = RuntimeEnvironment.getApplication()
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull() ?: return null
        val text = "${n.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}"
        n.contentIntent?.send()
        return text to shadowOf(app).nextStartedActivity
    }

    /** Slot 2's secret of stand-in key 1: the one the stand-in session starts with. */
    private val keyOneSecret = YubiOtpSession.slotTwoSecret.clone()

    /** The stand-in YubiKey plugged in now, if any. */
    private var plugged: UsbDevice? = null

    /**
     * Plugs in stand-in YubiKey number [n] (0: only takes out the key that is in), as Android
     * does: the key plugged in before is detached (removed from the USB manager, then
     * ACTION_USB_DEVICE_DETACHED), key [n] appears in the USB manager's device list with the
     * permission granted, then ACTION_USB_DEVICE_ATTACHED goes out (yubikit listens for both).
     * Key [n] is a YubiKey 5 (Yubico's vendor id 0x1050, product id 0x0407) whose OTP interface is
     * a HID boot keyboard; its slot-2 HMAC-SHA1 secret is set in the stand-in YubiOtpSession:
     * key 1 keeps the session's own secret, any other key has another 20-byte secret.
     */
    @JvmStatic fun yubiKey(n: Int) {
        val app = RuntimeEnvironment.getApplication()
        val usb = shadowOf(app.getSystemService(UsbManager::class.java))
        plugged?.let {
            usb.removeUsbDevice(it)
            app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, it))
            plugged = null
        }
        if (n <= 0) return
        YubiOtpSession.slotTwoSecret = if (n == 1) keyOneSecret.clone()
            else MessageDigest.getInstance("SHA-1").digest("stand-in YubiKey $n".toByteArray())
        val otp = UsbInterface(0, 0, "OTP", 3, 1, 1)            // HID, boot subclass, keyboard
        otp.setEndpoints(arrayOf(UsbEndpoint(0x81, 3, 8, 10)))   // interrupt IN
        val config = UsbConfiguration(1, "", 0x80, 30)
        config.setInterfaces(arrayOf(otp))
        val key = UsbDevice.Builder("/dev/bus/usb/001/%03d".format(n + 1), 0x1050, 0x0407, 0, 0, 0,
            "Yubico", "YubiKey OTP+FIDO+CCID", "5.43", arrayOf(config), "1234567$n",
            false, false, false, false, false).build(IUsbSerialReader.Default())
        usb.addOrUpdateUsbDevice(key, true)
        plugged = key
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, key))
    }
}
