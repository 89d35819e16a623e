/*
 * Checks that a call the caller ends while it is still ringing gets recorded. The test first
 * confirms that the Appels tab is empty, then has bob send an offer followed by a hang-up. It then
 * looks for bob's row in that tab.
 */
package app.call2

import app.security2.SessionManager
import example.Semantics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.aliceInChatWith
import testsupport.waitFor
import testsupport.waitGone

/** The home's call history: a call that bob hangs up while it rings shows in the "Appels" tab. */
@RunWith(RobolectricTestRunner::class)
class CallHistoryTest {
    private val sdp = "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:0\r\na=sendrecv\r\na=msid:ARDAMS bobaudio\r\n"

    @Test
    fun callHungUpWhileRingingIsListedUnderAppels() {
        val (a, bob) = aliceInChatWith("bob")
        val alice = SessionManager.userId
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        Semantics.click(a, "Appels")
        // The empty-state text proves that no call row exists before bob's offer, so the row found
        // later must come from this call.
        waitFor(a, "Aucun historique d'appel")

        bob.signal("OFFER", "recipientId" to alice, "payload" to sdp, "isVideo" to false)
        waitFor(a, "Appel entrant")
        bob.signal("HANGUP", "recipientId" to alice, "payload" to "", "isVideo" to false)
        waitGone(a, "Appel entrant")
        waitFor(a, "Ajouter un contact")
        Semantics.click(a, "Appels")
        waitFor(a, "BO bob", contains = true)
    }
}
