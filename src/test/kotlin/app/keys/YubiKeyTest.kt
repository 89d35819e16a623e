package app.keys

import app.security2.SessionManager
import com.cyvofen.govchat.MainActivity
import example.Device
import example.Semantics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.registerWithYubiKey
import testsupport.waitFor

/**
 * Jobs 4 and 5 with a YubiKey: protecting the device with a key (through yubikit's USB discovery
 * and an OTP connection to stand-in key 1) leads home; once the app is locked, the YubiKey gate
 * refuses another key (its slot 2 answers with another secret) and opens with key 1.
 */
@RunWith(RobolectricTestRunner::class)
class YubiKeyTest {
    @Test
    fun protectWithYubiKeyThenUnlock() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithYubiKey(first, "carol", key = 1)
        waitFor(first, "Ajouter un contact")
        Device.yubiKey(0)   // taken out

        SessionManager.lockSession2()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(a, "Insérez votre YubiKey…")
        Device.yubiKey(2)
        waitFor(a, "Impossible de déchiffrer la base de données : clé incorrecte")
        Device.yubiKey(1)
        Semantics.click(a, "Réessayer")
        waitFor(a, "Profil", 60)
    }
}
