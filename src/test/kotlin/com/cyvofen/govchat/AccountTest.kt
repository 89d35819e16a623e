package com.cyvofen.govchat

import app.security2.SessionManager
import example.Semantics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.waitFor

/**
 * Jobs 1, 3 and 5: registering on the server and protecting the device with a password lead home
 * (the pseudonym's rule and counter show under its field; a password that is too short or not
 * confirmed is refused); once the app is locked, the password gate refuses a wrong password and
 * opens the database again.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Test
    fun registerProtectWithPasswordThenUnlock() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        example.Device.startProviders()
        example.Device.networkUp()
        example.Device.runServices()
        waitFor(first, "S'inscrire")
        Semantics.type(first, "Pseudo", "bo")
        waitFor(first, "Minimum 3 caractères 2/20", contains = true)
        Semantics.type(first, "Pseudo", "bob")
        waitFor(first, "[Pseudo Lettres, chiffres, _ et . uniquement 3/20: bob]")
        Semantics.type(first, "Mot de passe", "secret123")
        Semantics.click(first, "S'inscrire")
        waitFor(first, "Utiliser un mot de passe")
        Semantics.click(first, "Utiliser un mot de passe")
        waitFor(first, "Confirmer le mot de passe")
        Semantics.type(first, "Mot de passe", "court")
        Semantics.type(first, "Confirmer", "court")
        Semantics.click(first, "Valider")
        waitFor(first, "Minimum 8 caractères requis")
        Semantics.type(first, "Mot de passe", "localpass1")
        Semantics.type(first, "Confirmer", "localpass2")
        Semantics.click(first, "Valider")
        waitFor(first, "Les mots de passe ne correspondent pas")
        Semantics.type(first, "Confirmer", "localpass1")
        Semantics.click(first, "Valider")
        waitFor(first, "Aucune conversation", 60)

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
