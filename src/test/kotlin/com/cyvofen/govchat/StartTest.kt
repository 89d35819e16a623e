package com.cyvofen.govchat

import example.Semantics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.waitFor

/** The start: MainActivity on a fresh install goes through check_status to the registration screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallLeadsThroughCheckStatusToRegistration() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val texts = waitFor(activity, "Créer un compte")
        assertTrue("screen: $texts", "S'inscrire" in texts)
    }
}
