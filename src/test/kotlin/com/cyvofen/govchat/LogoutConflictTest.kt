package com.cyvofen.govchat

import app.auth2.AuthViewModel
import example.Semantics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.registerWithPassword
import testsupport.waitFor
import testsupport.waitGone

/**
 * Jobs 4 and 5: logging out goes back to the first screen; signing in as another account finds
 * the first one's data (the conflict dialog), whose reset deletes it so the new account starts clean.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutConflictTest {
    @Test
    fun logoutThenAnotherAccountMeetsTheConflict() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        Peer("bob", AuthViewModel.sha256Hex("secret123"))
        Semantics.click(a, "Profil")
        waitFor(a, "Déconnexion")
        Semantics.click(a, "Déconnexion")
        waitFor(a, "Voulez-vous vraiment vous déconnecter ?")
        Semantics.click(a, "Déconnexion")
        waitFor(a, "Créer un compte")

        repeat(2) {
            Semantics.click(a, "Déjà un compte ? Se connecter")
            waitFor(a, "Connexion")
            waitGone(a, "Créer un compte")
            Semantics.type(a, "Pseudo", "bob")
            Semantics.type(a, "Mot de passe", "secret123")
            Semantics.click(a, "Se connecter")
            waitFor(a, "Utiliser un mot de passe")
            Semantics.click(a, "Utiliser un mot de passe")
            waitFor(a, "Confirmer le mot de passe")
            Semantics.type(a, "Mot de passe", "localpass1")
            Semantics.type(a, "Confirmer", "localpass1")
            Semantics.click(a, "Valider")
            if (it == 1) return@repeat
            waitFor(a, "Compte différent détecté")
            Semantics.click(a, "Supprimer et continuer")
            waitFor(a, "Créer un compte")
        }
        waitFor(a, "Aucune conversation", 60)   // bob's own, empty database
    }
}
