package testsupport

import android.app.Activity
import com.cyvofen.govchat.MainActivity
import org.robolectric.Robolectric
import example.Semantics
import org.junit.Assert.fail

/**
 * Waits, running the main looper while real time passes for the network, until [text] is on screen
 * (with [contains], within a text: a message row or a list row reads as one text).
 */
fun waitFor(activity: Activity, text: String, seconds: Int = 20, contains: Boolean = false): List<String> =
    waitUntil(activity, "\"$text\" never showed", seconds) { texts ->
        texts.any { it == text || it.startsWith("[$text") || (contains && text in it) }
    }

/** Waits until [text] has left the screen (a screen that navigation replaces; with [contains], every text holding it). */
fun waitGone(activity: Activity, text: String, seconds: Int = 20, contains: Boolean = false) =
    waitUntil(activity, "\"$text\" stayed", seconds) { texts -> texts.none { it == text || (contains && text in it) } }

private fun waitUntil(activity: Activity, failure: String, seconds: Int, done: (List<String>) -> Boolean): List<String> {
    val end = System.nanoTime() + seconds * 1_000_000_000L
    while (true) {
        val texts = Semantics.texts(activity)
        if (done(texts)) {
            // Lets the transition that brought it in finish (400 ms of frames) before the caller acts.
            repeat(20) { Semantics.step(0) }
            return Semantics.texts(activity)
        }
        if (System.nanoTime() > end) fail("$failure; screen: $texts")
        Semantics.step(10)
    }
}

/** From home: types the invite [code] on the add-contact screen's "Scanner / Coller" tab and adds the contact. */
fun addContactByCode(a: Activity, code: String) {
    Semantics.click(a, "Ajouter un contact")
    waitFor(a, "Scanner / Coller")
    waitGone(a, "[Rechercher une conversation: ]")
    Semantics.click(a, "Scanner / Coller")
    waitFor(a, "Code d'invitation")
    Semantics.type(a, "Code d'invitation", code)
    Semantics.click(a, "Ajouter ce contact")
}

/** Starts the app, registers alice and adds [name] (a connected Peer) by its single-use invite; ends in the chat with [name]. */
fun aliceInChatWith(name: String): Pair<MainActivity, Peer> {
    val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    registerWithPassword(a, "alice")
    val peer = Peer(name).connect()
    addContactByCode(a, peer.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString)
    waitFor(a, "$name Chiffré de bout en bout")
    return a to peer
}

/** Registers [pseudo] through the app's screens and protects the device with the password [local]; ends on home. */
fun registerWithPassword(a: Activity, pseudo: String, local: String = "localpass1") {
    example.Device.startProviders()
    example.Device.networkUp()
    example.Device.runServices()
    waitFor(a, "S'inscrire")
    Semantics.type(a, "Pseudo", pseudo)
    Semantics.type(a, "Mot de passe", "secret123")
    Semantics.click(a, "S'inscrire")
    waitFor(a, "Utiliser un mot de passe")
    Semantics.click(a, "Utiliser un mot de passe")
    waitFor(a, "Confirmer le mot de passe")
    Semantics.type(a, "Mot de passe", local)
    Semantics.type(a, "Confirmer", local)
    Semantics.click(a, "Valider")
    waitFor(a, "Profil", 60)
}

/** Registers [pseudo] through the app's screens and protects the device with stand-in YubiKey [key]; ends on home. */
fun registerWithYubiKey(a: Activity, pseudo: String, key: Int = 1) {
    example.Device.networkUp()
    waitFor(a, "S'inscrire")
    Semantics.type(a, "Pseudo", pseudo)
    Semantics.type(a, "Mot de passe", "secret123")
    Semantics.click(a, "S'inscrire")
    waitFor(a, "Utiliser une YubiKey")
    Semantics.click(a, "Utiliser une YubiKey")
    waitFor(a, "Insérez votre YubiKey…")
    example.Device.yubiKey(key)
    waitFor(a, "Profil", 60)
}
