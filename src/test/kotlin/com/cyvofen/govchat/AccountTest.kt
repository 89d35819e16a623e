package com.cyvofen.govchat

import app.security2.SessionManager
import example.Semantics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.registerWithPassword
import testsupport.waitFor

/**
 * Jobs 1, 3 and 5: registering on the server and protecting the device with a password lead home;
 * once the app is locked, the password gate refuses a wrong password and opens the database again.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Test
    fun registerProtectWithPasswordThenUnlock() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(first, "bob")
        waitFor(first, "Aucune conversation")

        SessionManager.lockSession2()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(a, "Déverrouiller")
        Semantics.type(a, "Mot de passe", "wrongpass")
        Semantics.click(a, "Déverrouiller")
        waitFor(a, "Mot de passe incorrect")
        Semantics.type(a, "Mot de passe", "localpass1")
        Semantics.click(a, "Déverrouiller")
        waitFor(a, "Aucune conversation", 60)
    }
}
