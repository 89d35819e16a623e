package app.call2

import app.security2.SessionManager
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.aliceInChatWith
import testsupport.waitFor
import testsupport.waitGone

/**
 * An outgoing 1:1 call between the app's user and another user: a Peer that signals by hand, with a session
 * description it writes (audio only) and a loopback candidate.
 */
@RunWith(RobolectricTestRunner::class)
class OutgoingCallTest {
    private val sdp = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=sendrecv\r\na=msid:ARDAMS bobaudio\r\n"
    private val candidate = "0|0|candidate:1 1 udp 2122260223 127.0.0.1 40000 typ host"

    @Test
    fun outgoingAudioCallAnsweredHungUpThenBusy() {
        val (a, bob) = aliceInChatWith("bob")
        val alice = SessionManager.userId
        Semantics.click(a, "Appel vocal")
        val offer = bob.next("OFFER") { Semantics.step(10) }
        assertEquals(false, offer["isVideo"].asBoolean)
        assert("m=audio" in offer["payload"].asString)
        waitFor(a, "(Raccrocher)")
        waitFor(a, "Connexion...")   // ringing: not connected yet

        // Answered: descriptions and candidates cross, the connection comes up and the duration runs.
        bob.signal("ANSWER", "recipientId" to alice, "payload" to sdp, "isVideo" to false)
        bob.signal("ICE_CANDIDATE", "recipientId" to alice, "payload" to candidate, "isVideo" to false)
        bob.next("ICE_CANDIDATE") { Semantics.step(10) }
        bob.next("CALL_CONNECTED") { Semantics.step(10) }
        assertEquals("false", bob.next("CAMERA_STATE") { Semantics.step(10) }["payload"].asString)
        waitFor(a, "00:0", contains = true)

        // In-call controls: the microphone mutes; the camera goes on and bob is told.
        Semantics.click(a, "Couper le micro")
        waitFor(a, "(Activer le micro)")
        Semantics.click(a, "Activer la caméra")
        assertEquals("true", bob.next("CAMERA_STATE") { Semantics.step(10) }["payload"].asString)

        // Hung up here: bob is told, the call screen closes and the chat lists the call.
        Semantics.click(a, "Raccrocher")
        bob.next("HANGUP") { Semantics.step(10) }
        waitGone(a, "(Raccrocher)")
        waitFor(a, "bob Chiffré de bout en bout")
        waitFor(a, "Aujourd'hui")   // the day of the call row (its duration, or "Appel terminé")

        // Called again while bob is in another call: his BUSY ends the call.
        repeat(100) { Semantics.step(20) }
        Semantics.click(a, "Appel vocal")
        bob.next("OFFER") { Semantics.step(10) }
        waitFor(a, "(Raccrocher)")
        bob.signal("BUSY", "recipientId" to alice, "payload" to "", "isVideo" to false)
        waitGone(a, "(Raccrocher)")

        // Called while bob blocks alice: nobody answers, the call ends by itself (45 s of the app's
        // clock); once he unblocks her, his call rings and runs from 00:00.
        bob.call("POST", "/v1/block/$alice", "{}")
        repeat(100) { Semantics.step(20) }
        Semantics.click(a, "Appel vocal")
        waitFor(a, "Connexion...")
        repeat(2400) { Semantics.step(0) }
        waitGone(a, "(Raccrocher)")
        bob.call("DELETE", "/v1/block/$alice")
        bob.signal("OFFER", "recipientId" to alice, "payload" to sdp, "isVideo" to false)
        waitFor(a, "Appel entrant")
        Semantics.click(a, "Répondre")
        bob.next("ANSWER") { Semantics.step(10) }
        bob.signal("ICE_CANDIDATE", "recipientId" to alice, "payload" to candidate, "isVideo" to false)
        waitFor(a, "00:0", contains = true)
    }
}
