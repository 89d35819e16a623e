package com.cyvofen.govchat

import android.os.Looper
import example.Semantics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start: MainActivity on a fresh install goes through check_status to the registration screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallLeadsThroughCheckStatusToRegistration() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var texts = Semantics.texts(activity)
        for (i in 0 until 200) {
            if ("Créer un compte" in texts) break
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            texts = Semantics.texts(activity)
        }
        assertTrue("screen: $texts", "Créer un compte" in texts && "S'inscrire" in texts)
    }
}
