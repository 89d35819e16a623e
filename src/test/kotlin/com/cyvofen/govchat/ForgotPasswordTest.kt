/*
 * Registers alice, locks the session and relaunches, so the gate offers "Mot de passe oublié".
 * Confirming the full-reset dialog must land on account creation with that option gone. A new
 * registration afterwards must reach the protection choice.
 */
package com.cyvofen.govchat

import app.security2.SessionManager
import example.Semantics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.registerWithPassword
import testsupport.waitFor
import testsupport.waitGone

/** Job 3: a forgotten password resets the device's data after the warning, back to registration. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @Test
    fun forgottenPasswordResetsToRegistration() {
        registerWithPassword(Robolectric.buildActivity(MainActivity::class.java).setup().get(), "alice")
        SessionManager.lockSession2()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(a, "Mot de passe oublié")
        Semantics.click(a, "Mot de passe oublié")
        waitFor(a, "Réinitialisation complète")
        Semantics.click(a, "Supprimer")
        waitFor(a, "Créer un compte")
        // The gate's own link must be gone, not just covered by the registration screen.
        waitGone(a, "Mot de passe oublié")
        Semantics.type(a, "Pseudo", "alice2")
        Semantics.type(a, "Mot de passe", "secret123")
        Semantics.click(a, "S'inscrire")
        // Reaching the protection choice shows that registration went through again after the
        // reset.
        waitFor(a, "Utiliser un mot de passe")
    }
}
