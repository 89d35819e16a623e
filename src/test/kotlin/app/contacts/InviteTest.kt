/*
 * Carol creates an invite with maxUses 1. Alice's first use opens their chat, and the second use
 * of the same code is refused.
 */
package app.contacts

import com.cyvofen.govchat.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.addContactByCode
import testsupport.registerWithPassword
import testsupport.waitFor

/** Adding a contact with another user's invite code; the code is single use. */
@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @Test
    fun inviteCodeAddsTheCreatorOnce() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val carol = Peer("carol")
        val code = carol.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString
        addContactByCode(a, code)
        waitFor(a, "Message...")   // the chat with carol opens
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        // The code has already been used once, so the server refuses it and the app reports
        // "Invitation déjà utilisée".
        addContactByCode(a, code)
        waitFor(a, "Invitation déjà utilisée")
    }
}
