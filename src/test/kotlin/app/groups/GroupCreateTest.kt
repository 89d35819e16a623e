/*
 * aliceCreatesEquipe registers alice, adds bob and carol through their invite codes, and creates
 * "Equipe" on the create-group screen. It returns the two connected peers, which GroupMembersTest
 * reuses. openDetails then goes from home to the group's details through the chat title. The test
 * checks that each peer gets a GROUP_UPDATE and reads back three members. On the details screen,
 * alice is marked as owner, an auto-delete time is set, and leaving is refused to her as owner.
 */
package app.groups

import com.cyvofen.govchat.MainActivity
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.addContactByCode
import testsupport.registerWithPassword
import testsupport.waitFor
import testsupport.waitGone

/** Alice registers, adds bob and carol (their invite codes) and creates "Equipe" with [chosen] on the create_group screen. */
fun aliceCreatesEquipe(a: MainActivity, chosen: List<String> = listOf("B bob", "C carol")): List<Peer> {
    registerWithPassword(a, "alice")
    val peers = listOf(Peer("bob").connect(), Peer("carol").connect())
    // Each contact's chat opens after its code is added; the back press returns home, where
    // "Nouveau groupe" shows again for the next step.
    for ((p, name) in peers.zip(listOf("bob", "carol"))) {
        addContactByCode(a, p.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString)
        waitFor(a, "$name Chiffré de bout en bout")
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Nouveau groupe")
    }
    Semantics.click(a, "Nouveau groupe")
    waitFor(a, "Nouveau Groupe")
    // Waits for carol's row, the second contact added, so both rows exist before the name is typed
    // and members are picked.
    waitFor(a, "C carol")
    Semantics.type(a, "Nom du groupe", "Equipe")
    // The default labels "B bob" and "C carol" are the member rows as they read on screen, with an
    // initial before the name.
    chosen.forEach { Semantics.click(a, it) }
    // "Créer le groupe" is awaited once the name and members are set, before it is clicked.
    waitFor(a, "(Créer le groupe)")
    Semantics.click(a, "Créer le groupe")
    waitGone(a, "Nouveau Groupe")
    waitFor(a, "Equipe")
    return peers
}

/** From home: opens the group's chat, then its details (the chat's title). */
fun openDetails(a: MainActivity) {
    Semantics.click(a, "Equipe")
    waitFor(a, "Equipe Appuyer pour infos")
    Semantics.click(a, "Equipe Appuyer pour infos")
    waitFor(a, "Infos du groupe")
}

/** Job 1 and 2: the group shows for every member; its details mark the owner and set its auto-delete; the owner can't leave. */
@RunWith(RobolectricTestRunner::class)
class GroupCreateTest {
    @Test
    fun createdGroupShowsForEveryMemberWithItsDetails() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val peers = aliceCreatesEquipe(a)
        for (p in peers) {
            // Each member's first GROUP_UPDATE carries the new group's id, which is then fetched
            // from the server.
            val group = p.next("GROUP_UPDATE")["groupId"].asString
            val listed = p.call("GET", "/v1/groups/$group")
            assertEquals("Equipe", listed["name"].asString)
            assertEquals(3, listed["members"].asJsonArray.size())
        }
        openDetails(a)
        waitFor(a, "3 membres")
        listOf("Infos du groupe", "Moi (vous)", "Propriétaire", "bob", "carol", "Ajouter des membres", "Quitter le groupe")
            .forEach { waitFor(a, it) }
        Semantics.click(a, "Auto-destruction")
        waitFor(a, "1 heure")
        Semantics.click(a, "1 heure")
        waitFor(a, "Auto-destruction 1 heure")
        Semantics.click(a, "Quitter le groupe")
        // The owner's attempt to leave is refused with this message, and the group stays.
        waitFor(a, "Le proprietaire ne peut pas quitter le groupe")
    }
}
