/*
 * Dave creates three ad hoc calls, each naming alice as p2pPartnerId with no one else invited.
 * Alice declines the first, and dave's update then lists only himself. The second is deleted while
 * it still rings, which takes alice's incoming screen away. The third she joins; when dave deletes
 * it, her room connection closes and the call screen goes.
 */
package app.calls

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
import testsupport.waitGone

/** Ad hoc calls the user is invited to: declined, cancelled while ringing, joined, then ended by their initiator. */
@RunWith(RobolectricTestRunner::class)
class AdhocCallTest {
    @Test
    fun declineJoinAndCancelAdhocCalls() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val dave = Peer("dave").connect()
        val invite = """{"p2pPartnerId":"${SessionManager.userId}","invitedIds":[],"isVideo":false}"""

        dave.call("POST", "/v1/adhoc-call", invite)
        waitFor(a, "dave")
        Semantics.click(a, "Refuser")
        // After the decline, the participant list holds only dave, so a refusal never adds alice.
        assertEquals(listOf(dave.userId), frame(dave.frames, "ADHOC_CALL_UPDATE")["adhocInfo"].asJsonObject["participants"].asJsonArray.map { it.asString })
        waitGone(a, "Rejoindre")

        val ringing = dave.call("POST", "/v1/adhoc-call", invite)["adhocId"].asString
        waitFor(a, "Rejoindre")
        dave.call("DELETE", "/v1/adhoc-call/$ringing")
        waitGone(a, "Rejoindre")

        val call = dave.call("POST", "/v1/adhoc-call", invite)
        // Dave opens his room socket before alice joins, so he is there to receive her
        // participant_left when the call is deleted.
        val daveRoom = RoomPeer(call)
        waitFor(a, "Rejoindre")
        Semantics.click(a, "Rejoindre")
        waitFor(a, "dave (micro coupé)")
        waitFor(a, "Moi")
        // Alice's join makes her the second participant.
        assertEquals(2, frame(dave.frames, "ADHOC_CALL_UPDATE")["adhocInfo"].asJsonObject["participants"].asJsonArray.size())
        dave.call("DELETE", "/v1/adhoc-call/${call["adhocId"].asString}")
        assertEquals(SessionManager.userId, daveRoom.next("participant_left")["identity"].asString)
        waitGone(a, "Raccrocher")
    }
}
