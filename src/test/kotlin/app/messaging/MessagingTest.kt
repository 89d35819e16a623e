package app.messaging

import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        waitFor(a, "Aucun message pour l'instant")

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

        // Swiped to reply: the reply bar names bob, and the answer carries the answered message,
        // quoted under bob's name.
        Semantics.swipe(a, "Salut alice", "right")
        waitFor(a, "Réponse à bob", contains = true)
        Semantics.type(a, "Message", "Oui")
        waitFor(a, "(Envoyer)")
        Semantics.click(a, "Envoyer")
        val reply = bob.next("MESSAGE")
        assertEquals(id, reply["replyToMsgId"].asString)
        assertEquals("Salut alice", reply["replyToContent"].asString)
        waitFor(a, "bob Salut alice")

        // Home lists the conversation with bob's presence (added by code), its preview and unread
        // count; of two messages arriving together the later is the preview.
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        waitFor(a, "bob · en ligne", contains = true)
        repeat(50) { Semantics.step(20) }   // the chat has closed
        bob.sendText(sent["senderId"].asString, "Tu es là ?")
        bob.sendText(sent["senderId"].asString, "Réponds")
        waitFor(a, "Réponds 2 non lu(s)", contains = true)

        // A chat of 26 opens on its newest page (20), the newest at the bottom and in view; the
        // older page comes in above it, pulled down at the top.
        val me = sent["senderId"].asString
        val sentAt = System.currentTimeMillis()
        for (i in 1..21) bob.sendText(me, "Lot %02d".format(i)) { addProperty("timestamp", sentAt + i) }
        waitFor(a, "23 non lu(s)", contains = true)
        Semantics.click(a, "bob")
        val opened = waitFor(a, "Lot 21", contains = true)
        assertTrue(opened.toString(), opened.none { "Lot 02" in it })
        var texts = opened
        for (pull in 1..20) {
            if (texts.any { "Bonjour bob" in it }) break
            Semantics.swipe(a, "Lot", "down")
            repeat(20) { Semantics.step(10) }
            texts = Semantics.texts(a)
        }
        assertTrue(texts.toString(), texts.any { "Bonjour bob" in it })

        // Opened again on its newest page, a tap on a reply's preview loads the older pages until the
        // answered message is there and scrolls to it.
        bob.sendText(me, "Voir plus haut") {
            addProperty("replyToMsgId", id); addProperty("replyToContent", "Salut alice"); addProperty("replyToSender", bob.userId)
        }
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Voir plus haut", contains = true)
        Semantics.click(a, "bob")
        assertTrue(waitFor(a, "bob Salut alice").none { it.startsWith("Salut alice") })
        Semantics.click(a, "bob Salut alice")
        for (wait in 1..100) {
            texts = Semantics.texts(a)
            if (texts.any { it.startsWith("Salut alice") }) break
            Semantics.step(100)
        }
        assertTrue(texts.toString(), texts.any { it.startsWith("Salut alice") })
    }
}
