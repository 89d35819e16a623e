package app.messaging

import android.os.Looper
import app.security2.SessionManager
import com.cyvofen.govchat.MainActivity
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Peer
import testsupport.addContactByCode
import testsupport.registerWithPassword
import testsupport.waitFor
import testsupport.waitGone
import ttl.TtlManager
import java.time.Duration

/**
 * Auto-delete: the global setting (set through TtlManager.setGlobalTtl, as the settings screen does) and the
 * conversation's own one from the contact profile; a message past its time leaves both sides.
 */
@RunWith(RobolectricTestRunner::class)
class AutoDeleteTest {
    @Test
    fun globalAndConversationTtl() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val me = SessionManager.userId
        // carol's conversation has no time of its own: her message's ttlMs alone sets its expiry
        // (home's preview reads it).
        val carol = Peer("carol").connect()
        addContactByCode(a, carol.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString)
        waitFor(a, "(Appel vocal)")
        carol.sendText(me, "bref") { addProperty("ttlMs", 30_000) }
        waitFor(a, "bref", contains = true)
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        waitFor(a, "bref", contains = true)
        val bob = Peer("bob").connect()
        val code = bob.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString
        addContactByCode(a, code)
        waitFor(a, "(Appel vocal)")

        // The conversation follows the global setting: its messages go out with that time to live.
        TtlManager.setGlobalTtl(3_600_000, true)
        send(a, "global")
        assertEquals(3_600_000, bob.next("MESSAGE")["ttlMs"].asLong)

        // Its own setting, from the contact profile, overrides it.
        setAutoDelete(a, "bob", "30 secondes")
        val sent = System.currentTimeMillis()
        send(a, "éphémère")
        assertEquals(30_000, bob.next("MESSAGE")["ttlMs"].asLong)
        bob.sendText(me, "court") { addProperty("ttlMs", 30_000) }
        waitFor(a, "court", contains = true)

        // Past their time both leave the open chat (ExpiredMessageCleaner, whose delay runs on the
        // main looper: its clock is moved on once the time has passed), and TtlManager's cleanup
        // deletes the conversation's older messages, so they are not back when the chat opens again.
        while (System.currentTimeMillis() < sent + 42_000) Semantics.step(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        waitGone(a, "éphémère", contains = true)
        waitGone(a, "court", contains = true)
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        // On the receiving side the expired row is gone too (TtlManager deletes by expires_at): not
        // home's preview, nor in the chat when it opens.
        waitGone(a, "bref", contains = true)
        Semantics.click(a, "carol")
        carol.sendText(me, "encore")
        assertTrue(waitFor(a, "encore", contains = true).none { "bref" in it })
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        Semantics.click(a, "bob")
        waitFor(a, "(Appel vocal)")
        bob.sendText(me, "nouveau")
        val chat = waitFor(a, "nouveau", contains = true)
        assertTrue(chat.toString(), chat.none { "global" in it || "éphémère" in it || "court" in it })

        // dave's conversation has auto-destruction turned off; carol's follows the global setting, now
        // 30 s, whose pass takes her message that has no time of its own, and home's preview with it.
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        val dave = Peer("dave").connect()
        addContactByCode(a, dave.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString)
        waitFor(a, "(Appel vocal)")
        setAutoDelete(a, "dave", "Désactivé")
        dave.sendText(me, "gardé")
        waitFor(a, "gardé", contains = true)
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        carol.sendText(me, "sans délai")
        waitFor(a, "sans délai", contains = true)
        TtlManager.setGlobalTtl(30_000, true)
        val since = System.currentTimeMillis()
        while (System.currentTimeMillis() < since + 42_000) Semantics.step(100)
        waitGone(a, "sans délai", contains = true)
        Semantics.click(a, "dave")
        waitFor(a, "gardé", contains = true)
    }

    /** From [name]'s chat: its profile's auto-destruction set to [choice], then back to the chat. */
    private fun setAutoDelete(a: androidx.activity.ComponentActivity, name: String, choice: String) {
        Semantics.click(a, "$name Chiffré de bout en bout")
        waitFor(a, "Auto-destruction Paramètre global")
        Semantics.click(a, "Auto-destruction Paramètre global")
        waitFor(a, choice)
        Semantics.click(a, choice)
        waitFor(a, "Auto-destruction $choice")
        a.onBackPressedDispatcher.onBackPressed()
        waitGone(a, "Confidentialité")
    }

    private fun send(a: android.app.Activity, text: String) {
        Semantics.type(a, "Message", text)
        waitFor(a, "[: $text]")
        Semantics.click(a, "Envoyer")
        waitFor(a, "[Message...: ]")
    }
}
