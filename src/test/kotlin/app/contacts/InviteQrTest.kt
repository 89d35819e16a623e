/*
 * Alice asks for her own invite QR, and the code shown on screen is looked up from another user's
 * side, which must find her pseudonym.
 */
package app.contacts

import com.cyvofen.govchat.MainActivity
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.registerWithPassword
import testsupport.waitFor

/** My invite QR: "Générer mon QR Code" creates an invite on the server and shows its card and code. */
@RunWith(RobolectricTestRunner::class)
class InviteQrTest {
    @Test
    fun generatedInviteNamesMe() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        Semantics.click(a, "Ajouter un contact")
        waitFor(a, "Générer mon QR Code")
        Semantics.click(a, "Générer mon QR Code")
        val screen = waitFor(a, "Votre QR Code d'invitation")
        waitFor(a, "Usage unique • Expire sous 24h")
        // single requires exactly one screen text of 64 lowercase hex characters, which is the
        // invite token; carol's lookup reads its creator back.
        val code = screen.single { it.matches(Regex("[0-9a-f]{64}")) }
        assertEquals("alice", Peer("carol").call("GET", "/v1/invite/$code")["pseudonym"].asString)
    }
}
