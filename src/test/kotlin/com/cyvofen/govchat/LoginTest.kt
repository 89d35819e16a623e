package com.cyvofen.govchat

import example.Semantics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.waitFor
import testsupport.waitGone
import java.security.MessageDigest

/** Job 2: signing in to an account the server holds; wrong credentials are refused, right ones lead to the local protection choice. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun loginRefusesAWrongPasswordThenSignsIn() {
        // Lowercase hex SHA-256: each of the 32 bytes becomes two digits (0x0a gives "0a"), 64
        // characters in all, so that typing secret123 in the app matches this account.
        val hash = MessageDigest.getInstance("SHA-256").digest("secret123".toByteArray()).joinToString("") { "%02x".format(it) }
        Peer("dave", hash)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(a, "Déjà un compte ? Se connecter")
        Semantics.click(a, "Déjà un compte ? Se connecter")
        // The login form reuses the labels "Pseudo" and "Mot de passe", so typing waits until the
        // registration screen has gone.
        waitGone(a, "Créer un compte")
        Semantics.type(a, "Pseudo", "dave")
        Semantics.type(a, "Mot de passe", "wrongpass1")
        Semantics.click(a, "Se connecter")
        waitFor(a, "Identifiants incorrects")
        Semantics.type(a, "Mot de passe", "secret123")
        Semantics.click(a, "Se connecter")
        // The protection choice only shows once the server has accepted the credentials.
        waitFor(a, "Utiliser un mot de passe")
    }
}
