package com.cyvofen.govchat

import example.Semantics
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import testsupport.registerWithPassword
import testsupport.waitFor
import testsupport.waitGone

/**
 * The error dialog: once the server no longer knows the session (it restarted, and the
 * refresh is refused too), the next request reports SESSION_EXPIRED; ErrorOverlayHost shows it and
 * "Se reconnecter" opens the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiredTest {
    companion object {
        lateinit var server: StandInServer
        var port = 0

        /** A server of its own, so that the test can restart it; set before the app reads its URL. */
        @BeforeClass @JvmStatic fun ownServer() {
            server = StandInServer()
            port = server.start(0)
            System.setProperty("govchat.server.url", "http://127.0.0.1:$port")
        }
    }

    @Test
    fun anUnknownSessionShowsTheDialogAndLeadsToSignIn() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        server.stop()
        StandInServer().start(port)
        Semantics.click(a, "Ajouter un contact")
        waitFor(a, "Générer mon QR Code")
        Semantics.click(a, "Générer mon QR Code")
        waitFor(a, "Votre session a expiré. Reconnectez-vous.")
        Semantics.click(a, "Se reconnecter")
        waitGone(a, "Votre session a expiré. Reconnectez-vous.")
        waitFor(a, "Pas de compte ? S'inscrire")
    }
}
