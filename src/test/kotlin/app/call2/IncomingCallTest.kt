package app.call2

import app.security2.SessionManager
import example.Semantics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.addContactByCode
import testsupport.aliceInChatWith
import testsupport.waitFor
import testsupport.waitGone

/**
 * An incoming 1:1 call between the app's user and another user: a Peer that signals by hand, with a session
 * description it writes (audio only) and a loopback candidate.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingCallTest {
    private val sdp = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=sendrecv\r\na=msid:ARDAMS bobaudio\r\n"
    private val candidate = "0|0|candidate:1 1 udp 2122260223 127.0.0.1 40000 typ host"

    @Test
    fun incomingAudioCallAcceptedHungUpByCallerThenDeclined() {
        val (a, bob) = aliceInChatWith("bob")
        val alice = SessionManager.userId
        bob.signal("OFFER", "recipientId" to alice, "payload" to sdp, "isVideo" to false)
        waitFor(a, "Appel entrant")
        waitFor(a, "bob")
        Semantics.click(a, "Répondre")
        val answer = bob.next("ANSWER") { Semantics.step(10) }
        assert("a=sendrecv" in answer["payload"].asString)
        bob.next("ICE_CANDIDATE") { Semantics.step(10) }
        bob.signal("ICE_CANDIDATE", "recipientId" to alice, "payload" to candidate, "isVideo" to false)
        bob.next("CALL_CONNECTED") { Semantics.step(10) }
        waitFor(a, "00:0", contains = true)

        // The caller hangs up: the call screen closes.
        bob.signal("HANGUP", "recipientId" to alice, "payload" to "", "isVideo" to false)
        waitGone(a, "(Raccrocher)")
        waitFor(a, "bob Chiffré de bout en bout")
        bob.next("HANGUP") { Semantics.step(10) }   // the app ends its side too

        // A later call rings again and is declined: bob is told.
        repeat(100) { Semantics.step(20) }
        bob.signal("OFFER", "recipientId" to alice, "payload" to sdp, "isVideo" to false)
        waitFor(a, "Appel entrant")
        Semantics.click(a, "Refuser")
        bob.next("HANGUP") { Semantics.step(10) }
        waitGone(a, "Appel entrant")
        waitFor(a, "Appel vocal Appel manqué", contains = true)   // the call history in the chat

        // Opened again, the chat reads its call rows.
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "bob · en ligne Appel manqué", contains = true)   // home's row
        Semantics.click(a, "bob · en ligne Appel manqué")
        waitFor(a, "bob Chiffré de bout en bout")
        waitFor(a, "Appel vocal Appel manqué", contains = true)

        // In a call with bob, carol (a contact too) calls: the call screen stays, bob's call goes on (its
        // duration runs) and carol's call waits in a banner.
        val carol = Peer("carol").connect()
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        addContactByCode(a, carol.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString)
        waitFor(a, "carol Chiffré de bout en bout")
        bob.signal("OFFER", "recipientId" to alice, "payload" to sdp, "isVideo" to false)
        waitFor(a, "Appel entrant")
        Semantics.click(a, "Répondre")
        bob.next("ANSWER") { Semantics.step(10) }
        bob.signal("ICE_CANDIDATE", "recipientId" to alice, "payload" to candidate, "isVideo" to false)
        waitFor(a, "00:0", contains = true)
        carol.signal("OFFER", "recipientId" to alice, "payload" to sdp, "isVideo" to false)
        val screen = waitFor(a, "Appel en attente")
        assertTrue(screen.toString(), "carol" in screen && "bob" in screen && "(Raccrocher)" in screen)
        waitGone(a, screen.first { it.startsWith("00:") })
        waitFor(a, "bob")
    }
}
