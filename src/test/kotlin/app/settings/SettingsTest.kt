/*
 * Writes read_receipts_enabled as false into the privacy_prefs SharedPreferences and runs
 * GovChatApplication.onCreate again before any activity starts. It then checks that the profile
 * screen and PrivacyPrefs.readReceipts both show receipts off. The test toggles receipts on and
 * picks the 24 hour global auto-destruction, asserting on TtlManager.config.
 */
package app.settings

import android.content.Context
import app.security2.PrivacyPrefs
import com.cyvofen.govchat.GovChatApplication
import com.cyvofen.govchat.MainActivity
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.registerWithPassword
import testsupport.waitFor
import ttl.TtlManager

/** My profile and settings: the pseudonym, read receipts and global auto-destruction. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun settingsChangeWhatTheAppReads() {
        // Read receipts turned off in an earlier run stay off when the app starts again.
        val app = RuntimeEnvironment.getApplication() as GovChatApplication
        // commit() writes synchronously, so the value is stored before onCreate reads it, whereas
        // apply() would not be.
        app.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE).edit().putBoolean("read_receipts_enabled", false).commit()
        // Robolectric already ran onCreate when it created the application, before the write;
        // calling it again makes the app load the stored value.
        app.onCreate()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        Semantics.click(a, "Profil")
        waitFor(a, "@alice")
        waitFor(a, "Accusés de lecture Désactivés", contains = true)
        assertFalse(PrivacyPrefs.readReceipts.value)
        Semantics.click(a, "Accusés de lecture")
        waitFor(a, "Accusés de lecture Activés", contains = true)
        assertTrue(PrivacyPrefs.readReceipts.value)
        Semantics.click(a, "Auto-destruction")
        waitFor(a, "Auto-destruction globale")
        Semantics.click(a, "24 heures")
        waitFor(a, "Auto-destruction 24 heures", contains = true)
        // 24 h is 24 × 3,600,000 = 86,400,000 ms. Pairing it with enabled checks both values in
        // one assertion.
        assertEquals(true to 86_400_000L, TtlManager.config.value.let { it.enabled to it.defaultDurationMs })
    }
}
