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
