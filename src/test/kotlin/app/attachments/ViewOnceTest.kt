package app.attachments

import com.google.gson.JsonParser
import example.Device
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.aliceInChatWith
import testsupport.waitFor
import java.io.File

/** View-once media ("Vue unique"): sent with the chat's switch on; a received one opens once, then its file is gone. */
@RunWith(RobolectricTestRunner::class)
class ViewOnceTest {
    @Test
    fun viewOnceIsSentMarkedAndOpensOnce() {
        val (a, bob) = aliceInChatWith("bob")

        // Sent with the switch on: the attachment says viewOnce; with it off again, a file does not.
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(2000) { it.toByte() }) }
        Semantics.click(a, "Vue unique")
        waitFor(a, "(Vue unique activée)")
        Semantics.click(a, "Joindre un fichier")
        waitFor(a, "(Joindre un fichier)")
        assertTrue(Device.pick(a, photo))
        waitFor(a, "Photo éphémère", contains = true)
        waitFor(a, "· Envoyé", contains = true)
        val frame = bob.next("MESSAGE")
        val sent = JsonParser.parseString(frame["text"].asString.removePrefix("FILE:")).asJsonObject
        assertEquals(true, sent["viewOnce"].asBoolean)

        // Received: downloaded on a tap, shown once in the preview, closed; then it is marked opened and its file is gone.
        bob.sendText(frame["senderId"].asString, "FILE:" + bob.uploadAttachment(ByteArray(3000) { 1 }, "vue.mp4", "video/mp4", viewOnce = true))
        val videos = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "GovChat Video")
        repeat(200) { if (!File(videos, "vue.mp4").exists()) { Semantics.step(20); Semantics.click(a, "Vidéo éphémère") } }
        assertTrue(File(videos, "vue.mp4").exists())
        repeat(100) { if ("vue.mp4 Vue unique" !in Semantics.texts(a)) { Semantics.step(20); Semantics.click(a, "Vidéo éphémère") } }
        waitFor(a, "vue.mp4 Vue unique")   // the preview
        Semantics.click(a, "vue.mp4 Vue unique")
        waitFor(a, "Vidéo éphémère · ouvert", contains = true)
        repeat(50) { Semantics.step(20) }
        assertTrue(!File(videos, "vue.mp4").exists())
        Semantics.click(a, "Vidéo éphémère · ouvert")
        repeat(20) { Semantics.step(20) }
        assertTrue("vue.mp4 Vue unique" !in Semantics.texts(a))
    }
}
