package app.keys

import android.app.Application
import android.util.Base64
import app.security2.SecurePrefs
import com.yubico.yubikit.android.YubiKitManager
import com.yubico.yubikit.android.transport.usb.UsbConfiguration
import com.yubico.yubikit.core.otp.OtpConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.security.SecureRandom

/**
 * Derives the database master key from a YubiKey over USB: once a key is plugged in, an OTP
 * connection is opened and [YubiKeyCallback] answers [challenge] with slot 2's HMAC-SHA1. Results
 * ([Waiting], [Success], [Error]) go out on [keyEvents] (AuthViewModel.usbController).
 */
class YubiKeyRepository(app: Application) {

    private val context = app.applicationContext

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val _events = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 4)

    /** The result flow as AuthStateCollector collects it; the same flow as [_events]. */
    val keyEvents: MutableSharedFlow<AuthEvent> get() = _events

    /** Created on first use, so building the view model does not touch USB or NFC. */
    val yubiKitManager: YubiKitManager by lazy { YubiKitManager(context) }

    /** The same manager, under the name the security reset uses to stop discovery. */
    val usbDiscovery: YubiKitManager get() = yubiKitManager

    /** Set while a key is being read; [YubiKeyCallback] clears it whatever the outcome. */
    @Volatile
    var busy = false

    /** Set when detection is stopped (unlock done, error, reset); keys plugged in later are ignored. */
    @Volatile
    var stopped = false

    /** The same flag as [stopped], under the name the security reset uses. */
    var stopRequested: Boolean
        get() = stopped
        set(value) { stopped = value }

    /**
     * The challenge sent to the key: the one stored in gov_security "yubikey_challenge" (Base64),
     * or a new random 32-byte one, stored for the next unlocks. The same challenge must come back
     * each time, since the master key is derived from the key's answer to it.
     */
    fun challenge(): ByteArray {
        SecurePrefs.getString(context, "gov_security", "yubikey_challenge")?.let {
            return Base64.decode(it, Base64.NO_WRAP)
        }
        val fresh = ByteArray(32).also { SecureRandom().nextBytes(it) }
        SecurePrefs.putString(context, "gov_security", "yubikey_challenge", Base64.encodeToString(fresh, Base64.NO_WRAP))
        return fresh
    }

    /**
     * Reports [Waiting] and starts USB discovery; each key that shows up while detection runs and
     * no other read is going on gets an OTP connection handled by [YubiKeyCallback].
     */
    fun startDetection() {
        stopped = false
        scope.launch(block = waitingJob(this))
        try {
            yubiKitManager.startUsbDiscovery(UsbConfiguration()) { device ->
                if (stopped || busy) return@startUsbDiscovery
                busy = true
                try {
                    device.requestConnection(OtpConnection::class.java, YubiKeyCallback(this))
                } catch (e: Exception) {
                    busy = false
                    scope.launch(block = usbConnectionErrorJob(this))
                }
            }
        } catch (e: Exception) {
            scope.launch(block = usbDetectionErrorJob(this, e))
        }
    }
}
