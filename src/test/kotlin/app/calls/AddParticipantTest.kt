/*
 * Drives alice's app while bob and carol act as peers over the server. A 1:1 call starts, and bob
 * answers it by hand with an SDP and a loopback candidate. Carol is then invited: she declines, is
 * invited again, and her join moves alice into the ad hoc room. Hanging up there ends the 1:1 call
 * as well. Later, a group call key arrives during a second 1:1 call, and joining that group call
 * sends bob a HANGUP. Each frame read polls a peer's queue while stepping the app's main looper,
 * so reads must follow the order the server sends.
 */
package app.calls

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

/** A 1:1 call with bob grows into an ad hoc call: "Ajouter un participant" invites carol, whose answer moves the call to its room. */
@RunWith(RobolectricTestRunner::class)
class AddParticipantTest {
    /**
     * Bob's answer carries only an m=audio section, so the call stays voice only.
     */
    private val sdp = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=sendrecv\r\na=msid:ARDAMS bobaudio\r\n"

    @Test
    fun addAParticipantToAOneToOneCall() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val bob = Peer("bob").connect()
        val carol = Peer("carol").connect()
        addContactByCode(a, carol.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString)
        waitFor(a, "carol Chiffré de bout en bout")
        // Back from carol's chat to home, where "Ajouter un contact" is shown again for bob's
        // code.
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        addContactByCode(a, bob.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString)
        waitFor(a, "bob Chiffré de bout en bout")

        val alice = SessionManager.userId
        Semantics.click(a, "Appel vocal")
        bob.next("OFFER") { Semantics.step(10) }
        bob.signal("ANSWER", "recipientId" to alice, "payload" to sdp, "isVideo" to false)
        bob.signal("ICE_CANDIDATE", "recipientId" to alice, "payload" to "0|0|candidate:1 1 udp 2122260223 127.0.0.1 40000 typ host", "isVideo" to false)
        // "00:0" appears only once the duration runs, which means bob's answer and candidate
        // brought the connection up.
        waitFor(a, "00:0", contains = true)

        Semantics.click(a, "Ajouter un participant")
        waitFor(a, "carol")
        Semantics.click(a, "carol")
        waitFor(a, "En attente de carol...")
        // Carol declines: the pending invitation leaves the screen, the 1:1 call goes on; alice asks again.
        val declined = frame(carol.frames, "INCOMING_ADHOC_CALL")["adhocInfo"].asJsonObject["adhocId"].asString
        carol.call("POST", "/v1/adhoc-call/$declined/decline", "{}")
        // waitGone hands back the screen texts, and none of them names a pending addition, so the
        // declined invite leaves the running 1:1 call as it was.
        assertTrue(waitGone(a, "En attente de carol...").none { "Ajout de" in it })
        frame(bob.frames, "INCOMING_ADHOC_CALL")
        Semantics.click(a, "Ajouter un participant")
        waitFor(a, "carol")
        Semantics.click(a, "carol")
        waitFor(a, "En attente de carol...")
        val invite = frame(carol.frames, "INCOMING_ADHOC_CALL")["adhocInfo"].asJsonObject
        assertEquals(alice, invite["initiatorId"].asString)
        // Both invited users get the same adhocId, so carol and bob are asked into one call.
        assertEquals(invite["adhocId"], frame(bob.frames, "INCOMING_ADHOC_CALL")["adhocInfo"].asJsonObject["adhocId"])

        // Carol answers: the 1:1 call gives way to the ad hoc call's room, where both see each other.
        val carolRoom = RoomPeer(carol.call("POST", "/v1/adhoc-call/${invite["adhocId"].asString}/join", "{}"))
        waitFor(a, "carol (micro coupé)")
        waitFor(a, "Moi")
        assertEquals(alice, carolRoom.next("participant_joined")["participant"].asJsonObject["identity"].asString)
        Semantics.click(a, "Raccrocher")
        assertEquals(alice, carolRoom.next("participant_left")["identity"].asString)
        waitGone(a, "Raccrocher")

        // The 1:1 call is over too: the next call to bob starts.
        waitFor(a, "bob Chiffré de bout en bout")
        Semantics.click(a, "Appel vocal")
        bob.next("OFFER") { Semantics.step(10) }
        bob.signal("ANSWER", "recipientId" to alice, "payload" to sdp, "isVideo" to false)
        bob.signal("ICE_CANDIDATE", "recipientId" to alice, "payload" to "0|0|candidate:1 1 udp 2122260223 127.0.0.1 40000 typ host", "isVideo" to false)
        waitFor(a, "00:0", contains = true)

        // A group call starting meanwhile waits on the call screen; "Rejoindre" leaves the 1:1 call for it.
        val group = carol.call("POST", "/v1/groups/create", """{"name":"Equipe","description":"","avatarUrl":"","members":["$alice"]}""")["groupId"].asString
        // Steps the looper 100 times, 20 each, so the new group has reached alice's app before its
        // call starts.
        repeat(100) { Semantics.step(20) }
        val groupCall = carol.call("POST", "/v1/groupcall/$group?video=false", "{}")
        val key = java.util.Base64.getEncoder().encodeToString(ByteArray(32) { it.toByte() })
        // The room's key goes to alice as a SYSTEM text "E2E_CALL_KEY:<room>:<key>", which the
        // incoming group call screen waits for.
        carol.sendText(alice, "E2E_CALL_KEY:${groupCall["roomName"].asString}:$key") { addProperty("type", "SYSTEM") }
        waitFor(a, "Equipe · carol")
        Semantics.click(a, "Rejoindre")
        // Choosing "Rejoindre" leaves the 1:1 call, and bob is told with a HANGUP.
        bob.next("HANGUP") { Semantics.step(10) }
        RoomPeer(groupCall)
        waitFor(a, "carol (micro coupé)")
        waitFor(a, "Moi")
    }
}
