package app.settings

import app.security2.PrivacyPrefs
import com.cyvofen.govchat.MainActivity
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.registerWithPassword
import testsupport.waitFor
import ttl.TtlManager

/** My profile and settings: the pseudonym, read receipts and global auto-destruction. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun settingsChangeWhatTheAppReads() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        Semantics.click(a, "Profil")
        waitFor(a, "@alice")
        Semantics.click(a, "Accusés de lecture")
        waitFor(a, "Accusés de lecture Désactivés", contains = true)
        assertFalse(PrivacyPrefs.readReceipts.value)
        Semantics.click(a, "Auto-destruction")
        waitFor(a, "Auto-destruction globale")
        Semantics.click(a, "24 heures")
        waitFor(a, "Auto-destruction 24 heures", contains = true)
        assertEquals(true to 86_400_000L, TtlManager.config.value.let { it.enabled to it.defaultDurationMs })
    }
}
