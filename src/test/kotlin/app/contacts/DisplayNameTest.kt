package app.contacts

import app.security2.SessionManager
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

/** A contact's name, looked up once and kept in the directory, reads the same on home, in the chat and on the profile. */
@RunWith(RobolectricTestRunner::class)
class DisplayNameTest {
    @Test
    fun directoryNameOnHomeChatAndProfile() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val bob = Peer("bob").connect()
        bob.sendText(SessionManager.userId, "Bonjour alice")   // a stranger writes: the app asks the server for his name
        waitFor(a, "bob Bonjour alice 1 non lu(s)", contains = true)
        assertEquals("bob", getDisplayName(bob.userId))
        Semantics.click(a, "bob")
        waitFor(a, "bob Chiffré de bout en bout")
        Semantics.click(a, "bob Chiffré de bout en bout")   // the title opens the contact profile
        assertEquals("bob", waitFor(a, "Confidentialité").first())
    }
}
