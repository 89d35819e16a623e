package app.messaging

import app.security2.SessionManager
import com.cyvofen.govchat.MainActivity
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.addContactByCode
import testsupport.registerWithPassword
import testsupport.waitFor
import testsupport.waitGone

/** Typing both ways, the draft kept, deleting for everyone both ways and deleting the conversation (from the chat, then from home). */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    @Test
    fun typingDraftAndDeletions() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val me = SessionManager.userId
        val bob = Peer("bob").connect()
        val code = bob.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString
        addContactByCode(a, code)
        waitFor(a, "bob Chiffré de bout en bout")

        bob.signal("TYPING", "recipientId" to me, "payload" to "START")
        waitFor(a, "bob est en train d'écrire...")
        Semantics.type(a, "Message", "brouillon")
        assertEquals("START", bob.next("TYPING")["payload"].asString)

        // The draft is kept when the chat is left and shown again on return.
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        Semantics.click(a, "bob")
        waitFor(a, "[: brouillon]")

        // Deleted for everyone by bob, then by the app.
        val id = bob.sendText(me, "à effacer")
        waitFor(a, "à effacer", contains = true)
        bob.signal("MESSAGE_DELETE", "messageId" to id, "recipientId" to me)
        waitFor(a, "Ce message a été supprimé", contains = true)
        waitFor(a, "(Envoyer)")
        Semantics.click(a, "Envoyer")
        val mine = bob.next("MESSAGE")["messageId"].asString
        waitFor(a, "brouillon", contains = true)
        waitFor(a, "· Envoyé", contains = true)
        Semantics.hold(a, "brouillon")
        waitFor(a, "(Supprimer)")
        Semantics.click(a, "Supprimer")
        waitFor(a, "Supprimer 1 élément(s)")
        waitFor(a, "Supprimer pour tous")
        Semantics.click(a, "Supprimer pour tous")
        assertEquals(mine, bob.next("MESSAGE_DELETE")["messageId"].asString)

        // Deleting the conversation empties it and goes home.
        waitFor(a, "(Supprimer la conversation)")
        Semantics.click(a, "Supprimer la conversation")
        waitFor(a, "Supprimer")
        Semantics.click(a, "Supprimer")
        waitFor(a, "Ajouter un contact")
        repeat(50) { Semantics.step(20) }
        val home = Semantics.texts(a)
        assertTrue(home.toString(), home.any { it.startsWith("bob") } && home.none { "supprimé" in it || "brouillon" in it })

        // Deleted from home: a long press on the row, then the dialog's "Supprimer".
        bob.sendText(me, "encore")
        waitFor(a, "encore", contains = true)
        Semantics.hold(a, "bob")
        waitFor(a, "Êtes-vous sûr de vouloir supprimer cette conversation avec bob ?")
        Semantics.click(a, "Supprimer")
        waitGone(a, "encore", contains = true)
    }
}
