package app.contacts

import app.security2.SessionManager
import com.cyvofen.govchat.MainActivity
import example.Semantics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.registerWithPassword
import testsupport.waitFor
import testsupport.waitGone

/** Blocking from the contact profile refuses the contact's messages and calls; unblocking lets them through again. */
@RunWith(RobolectricTestRunner::class)
class ContactProfileTest {
    private val block = "Bloquer ce contact Plus de messages ni d'appels"
    private val unblock = "Débloquer ce contact Rétablit la communication"

    @Test
    fun blockAndUnblock() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val me = SessionManager.userId
        val bob = Peer("bob").connect()
        bob.sendText(me, "Salut")
        waitFor(a, "bob Salut", contains = true)
        Semantics.click(a, "bob")
        waitFor(a, "(Appel vocal)")
        Semantics.click(a, "bob Chiffré de bout en bout")
        waitFor(a, block)
        Semantics.click(a, block)
        waitFor(a, "Bloquer ce contact ?")
        Semantics.click(a, "Bloquer")
        waitFor(a, unblock)

        // Blocked: the chat offers no calls, and bob's message and call do not come through.
        a.onBackPressedDispatcher.onBackPressed()
        waitGone(a, "Confidentialité")
        waitGone(a, "(Appel vocal)")
        bob.sendText(me, "refusé")
        bob.signal("OFFER", "recipientId" to me, "payload" to "v=0", "isVideo" to "false")
        repeat(100) { Semantics.step(20) }
        assertTrue(Semantics.texts(a).none { "refusé" in it || it == "Appel entrant" })

        // The profile opened again reads the block back; unblocking lets the next message and call in.
        Semantics.click(a, "bob Chiffré de bout en bout")
        waitFor(a, unblock)
        Semantics.click(a, unblock)
        waitFor(a, "Débloquer ce contact ?")
        Semantics.click(a, "Débloquer")
        waitFor(a, block)
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "(Appel vocal)")
        bob.sendText(me, "accepté")
        waitFor(a, "accepté", contains = true)
        bob.signal("OFFER", "recipientId" to me, "payload" to "v=0", "isVideo" to "false")
        waitFor(a, "Appel entrant")
    }
}
