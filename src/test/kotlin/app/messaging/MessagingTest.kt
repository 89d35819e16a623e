package app.messaging

import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.aliceInChatWith
import testsupport.waitFor

/** Messaging between the app's user and another user (a Peer with a libsignal session of its own). */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {
    @Test
    fun textBothWaysWithReceiptsAndHomePreview() {
        val (a, bob) = aliceInChatWith("bob")   // the chat opens under the contact's name

        // Sent: encrypted for bob, who reads it; his receipts change the status on screen.
        Semantics.type(a, "Message", "Bonjour bob")
        waitFor(a, "(Envoyer)")
        Semantics.click(a, "Envoyer")
        val sent = bob.next("MESSAGE")
        assertEquals("Bonjour bob", sent["text"].asString)
        bob.signal("ACK_READ", "messageId" to sent["messageId"].asString, "senderId" to sent["senderId"].asString)
        waitFor(a, "· Lu", contains = true)

        // Received in the open chat: decrypted, shown, acknowledged as delivered and read.
        val id = bob.sendText(sent["senderId"].asString, "Salut alice")
        waitFor(a, "Salut alice", contains = true)
        assertEquals(id, bob.next("ACK_DELIVERED")["messageId"].asString)
        assertEquals(id, bob.next("ACK_READ")["messageId"].asString)

        // Swiped to reply: the answer carries the answered message.
        Semantics.swipe(a, "Salut alice", "right")
        Semantics.type(a, "Message", "Oui")
        waitFor(a, "(Envoyer)")
        Semantics.click(a, "Envoyer")
        val reply = bob.next("MESSAGE")
        assertEquals(id, reply["replyToMsgId"].asString)
        assertEquals("Salut alice", reply["replyToContent"].asString)

        // Home lists the conversation with bob's presence (added by code), its preview and unread
        // count; of two messages arriving together the later is the preview.
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "bob · en ligne", contains = true)
        repeat(50) { Semantics.step(20) }   // the chat has closed
        bob.sendText(sent["senderId"].asString, "Tu es là ?")
        bob.sendText(sent["senderId"].asString, "Réponds")
        waitFor(a, "Réponds 2 non lu(s)", contains = true)
    }
}
