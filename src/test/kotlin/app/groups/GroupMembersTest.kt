/*
 * Alice owns "Equipe" through aliceCreatesEquipe. She removes bob, sends a message that only carol
 * can read, adds bob back, and sends again so he reads it. Each message is preceded by a SYSTEM
 * frame with the sender key, and sendAndRead reads that frame before the text. The member list
 * comes from the server through carol's GET.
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
import testsupport.waitFor

/** Jobs 3, 4, 6: members added and removed by the owner; each change reaches the others, and the group's key only the members. */
@RunWith(RobolectricTestRunner::class)
class GroupMembersTest {
    private fun members(p: Peer, group: String) = p.call("GET", "/v1/groups/$group")["members"].asJsonArray.map { it.asString }

    /** Alice's message from the group's chat; returns it as [reader] decrypted it (the sender key comes first as SYSTEM). */
    private fun sendAndRead(a: MainActivity, text: String, reader: Peer): String {
        Semantics.type(a, "Message", text)
        waitFor(a, "(Envoyer)")
        Semantics.click(a, "Envoyer")
        // The first SYSTEM frame's text begins "SKD:" and carries the sender key the reader needs
        // before the MESSAGE can be decrypted.
        assertEquals("SKD", reader.next("SYSTEM")["text"].asString.substringBefore(':'))
        return reader.next("MESSAGE")["text"].asString
    }

    @Test
    fun ownerRemovesThenAddsAndOnlyMembersRead() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (bob, carol) = aliceCreatesEquipe(a)
        val group = bob.next("GROUP_UPDATE")["groupId"].asString
        openDetails(a)
        waitFor(a, "3 membres")
        // Clearing bob's queue means the update and frame checks that follow see only what came
        // after his removal.
        bob.frames.clear()
        Semantics.click(a, "Retirer")                  // bob's row, the first
        waitFor(a, "Membre supprime")
        waitFor(a, "2 membres")
        assertEquals(group, bob.next("GROUP_UPDATE")["groupId"].asString)
        assertEquals(listOf(SessionManager.userId, carol.userId), members(carol, group))

        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "[Message...: ]")
        assertEquals("Sans bob", sendAndRead(a, "Sans bob", carol))
        // Waits a second so any frame still on its way to bob would have arrived before the check
        // that he got none.
        Thread.sleep(1000)
        assertFalse(bob.frames.any { it["type"].asString in setOf("SYSTEM", "MESSAGE") })

        Semantics.click(a, "Equipe Appuyer pour infos")
        waitFor(a, "Ajouter des membres")
        Semantics.click(a, "Ajouter des membres")
        waitFor(a, "Ajouter des participants")
        Semantics.click(a, "bob")
        waitFor(a, "1 sélectionné(s)")
        Semantics.click(a, "Ajouter (1)")
        waitFor(a, "1 membre(s) ajoute(s)")
        waitFor(a, "3 membres")
        assertEquals(group, bob.next("GROUP_UPDATE")["groupId"].asString)
        // Bob comes back at the end of the list, after alice and carol.
        assertEquals(listOf(SessionManager.userId, carol.userId, bob.userId), members(carol, group))

        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "[Message...: ]")
        // Bob reads the message again, so the new sender key reached him once he was re-added.
        assertEquals("Bienvenue bob", sendAndRead(a, "Bienvenue bob", bob))
    }
}
