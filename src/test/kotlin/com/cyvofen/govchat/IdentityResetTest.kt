package com.cyvofen.govchat

import app.security2.SessionManager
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

/**
 * Job 7: the app answers REPLENISH_KEYS with new one-time prekeys, and when a contact installs
 * again with new keys (IDENTITY_RESET) the chat says so and goes on with the new identity.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityResetTest {
    @Test
    fun newPreKeysAndIdentityResetOfAContact() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val me = SessionManager.userId
        val bob = Peer("bob").connect()
        // The app registered one prekey; the server asked for more, so several bundles can be taken.
        repeat(3) { Thread.sleep(300); Peer("x$it").call("GET", "/v1/keys/$me") }
        val code = bob.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString
        addContactByCode(a, code)
        waitFor(a, "bob Chiffré de bout en bout")
        bob.sendText(me, "avant")
        waitFor(a, "avant", contains = true)

        bob.reinstall()
        waitFor(a, "Le code de sécurité a changé. Les messages sont chiffrés de bout en bout.")
        // The app's new session with bob opens on his new install, and his on the app.
        Semantics.type(a, "Message", "nouveau téléphone ?")
        waitFor(a, "(Envoyer)")
        Semantics.click(a, "Envoyer")
        assertEquals("nouveau téléphone ?", bob.next("MESSAGE")["text"].asString)
        bob.sendText(me, "après")
        waitFor(a, "après", contains = true)
    }
}
