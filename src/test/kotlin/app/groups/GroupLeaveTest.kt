/*
 * Bob creates the group with alice and carol as members, so alice is not the owner. Her details
 * screen offers no way to add members, but she can leave. Carol sees the change both as a second
 * GROUP_UPDATE and in the server's member list. Alice's app then shows she is no longer a
 * participant and drops the group from home.
 */
package app.groups

import app.security2.SessionManager
import com.cyvofen.govchat.MainActivity
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.registerWithPassword
import testsupport.waitFor
import testsupport.waitGone

/** Job 5 (and 3's refusal): a member who doesn't own the group has no "Ajouter des membres", leaves it, and the others see it. */
@RunWith(RobolectricTestRunner::class)
class GroupLeaveTest {
    @Test
    fun memberLeavesAndCannotAdd() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val bob = Peer("bob").connect()
        val carol = Peer("carol").connect()
        val group = bob.call("POST", "/v1/groups/create",
            """{"name":"Equipe","description":"","avatarUrl":"","members":["${SessionManager.userId}","${carol.userId}"]}""")["groupId"].asString
        waitFor(a, "Equipe", contains = true)
        openDetails(a)
        waitFor(a, "3 membres")
        // The add entry is shown only to the owner, and bob owns this group.
        assertFalse("Ajouter des membres" in Semantics.texts(a))
        Semantics.click(a, "Quitter le groupe")
        waitGone(a, "Infos du groupe")
        carol.next("GROUP_UPDATE")                     // her adding, at the creation
        // The second update carries the same group id and follows alice's departure.
        assertEquals(group, carol.next("GROUP_UPDATE")["groupId"].asString)
        // Alice is gone, and the order of bob then carol is kept.
        assertEquals(listOf(bob.userId, carol.userId), carol.call("GET", "/v1/groups/$group")["members"].asJsonArray.map { it.asString })
        waitFor(a, "Vous n'êtes plus participant de ce groupe.")   // back in the group's chat
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Profil")
        waitGone(a, "Equipe")
    }
}
