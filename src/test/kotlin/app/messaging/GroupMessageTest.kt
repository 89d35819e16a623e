package app.messaging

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

/** A group message with a mention: the sender key goes to the member first, then the message it opens. */
@RunWith(RobolectricTestRunner::class)
class GroupMessageTest {
    @Test
    fun groupMessageWithMentionReadsForTheMember() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val bob = Peer("bob").connect()
        val group = bob.call("POST", "/v1/groups/create",
            """{"name":"Equipe","description":"","avatarUrl":"","members":["${SessionManager.userId}"]}""")["groupId"].asString
        waitFor(a, "Equipe", contains = true)   // GROUP_UPDATE: the group syncs and shows on home
        Semantics.click(a, "Equipe")
        waitFor(a, "[Message...: ]")
        Semantics.type(a, "Message", "Salut @b")
        waitFor(a, "@bob")                       // the mention suggestion
        Semantics.click(a, "@bob")
        waitFor(a, "[: Salut @bob ]")             // the field shows the mention by name
        waitFor(a, "(Envoyer)")
        Semantics.click(a, "Envoyer")
        val key = bob.next("SYSTEM")["text"].asString
        assertEquals("SKD:$group", key.substringBeforeLast(':'))
        val message = bob.next("MESSAGE")
        assertEquals(group, message["groupId"].asString)
        assertEquals("Salut @[bob](${bob.userId})", message["text"].asString)
        waitFor(a, "Salut @bob", contains = true)
    }
}
