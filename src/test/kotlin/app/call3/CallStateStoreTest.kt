/*
 * Checks the process-wide CallStateStore singleton. A P2P call counts as active only with a real
 * peer name and for about a minute from sessionStart; past that, the check itself clears the
 * store. In a group call, only the first acceptCall sets the accept state and the video flag.
 * Since the state outlives each test, reset runs after every test.
 */
package app.call3

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The incoming-call state that push and the call screens share. */
class CallStateStoreTest {
    @After
    fun clear() = CallStateStore.reset()

    @Test
    fun p2pCallIsActiveUntilItsMinuteRunsOutThenTheStoreResets() {
        CallStateStore.setP2pCall("Inconnu", true)
        CallStateStore.setP2pCall(" ", true)
        assertFalse(CallStateStore.hasActiveP2pCall())

        CallStateStore.setP2pCall("Alice", true)
        assertTrue(CallStateStore.hasActiveP2pCall())
        // Setting sessionStart 61 000 ms back puts the call past its minute, so hasActiveP2pCall
        // returns false and also resets callMode and p2pPeerName.
        CallStateStore.sessionStart = System.currentTimeMillis() - 61_000L
        assertFalse(CallStateStore.hasActiveP2pCall())
        assertEquals(CallMode.NONE, CallStateStore.callMode)
        assertNull(CallStateStore.p2pPeerName)
    }

    @Test
    fun onlyTheFirstAcceptanceCounts() {
        CallStateStore.setGroupCall("g1", "Équipe", "Bob", videoEnabled = false)
        assertEquals(CallMode.GROUP, CallStateStore.callMode)
        CallStateStore.acceptCall(videoEnabled = true)
        CallStateStore.acceptCall(videoEnabled = false)
        assertEquals(AcceptState.ACCEPT, CallStateStore.acceptState)
        assertTrue(CallStateStore.videoEnabled)
    }
}
