package testsupport

import android.app.Activity
import android.os.Looper
import example.Semantics
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Waits, running the main looper while real time passes for the network, until [text] is on screen. */
fun waitFor(activity: Activity, text: String, seconds: Int = 20): List<String> {
    val end = System.nanoTime() + seconds * 1_000_000_000L
    while (true) {
        val texts = Semantics.texts(activity)
        if (texts.any { it == text || it.startsWith("[$text") }) return texts
        if (System.nanoTime() > end) fail("\"$text\" never showed; screen: $texts")
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** Registers [pseudo] through the app's screens and protects the device with the password [local]; ends on home. */
fun registerWithPassword(a: Activity, pseudo: String, local: String = "localpass1") {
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
