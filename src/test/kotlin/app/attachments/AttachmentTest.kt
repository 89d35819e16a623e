package app.attachments

import android.content.Intent
import com.google.gson.JsonParser
import example.Device
import example.Semantics
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testsupport.aliceInChatWith
import testsupport.waitFor
import java.io.File

/** Attachments between the app's user and another user (a Peer): sent from the picker, received and opened. */
@RunWith(RobolectricTestRunner::class)
class AttachmentTest {
    private val WORD = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

    @Test
    fun pickedFileIsSentEncryptedAndPeerFileOpensByteIdentical() {
        ShadowLog.stream = System.out
        val (a, bob) = aliceInChatWith("bob")

        // Sent: the picked file is encrypted, uploaded and announced; bob decrypts the same bytes.
        val doc = File.createTempFile("rapport", ".pdf").apply { writeBytes("%PDF-1.4 rapport".toByteArray() + ByteArray(3000) { it.toByte() }) }
        Semantics.click(a, "Joindre un fichier")
        waitFor(a, "(Joindre un fichier)")
        assertTrue(Device.pick(a, doc))
        waitFor(a, "Document PDF", contains = true)
        waitFor(a, "· Envoyé", contains = true)   // the upload runs in WorkManager, started from the main thread
        val sent = bob.next("MESSAGE")
        val json = JsonParser.parseString(sent["text"].asString.removePrefix("FILE:")).asJsonObject
        assertEquals("application/pdf", json["mimeType"].asString)
        assertArrayEquals(doc.readBytes(), bob.fetchAttachment(json))

        // Received: shown, downloaded and decrypted on a tap, then opened through the app's FileProvider.
        val notes = "Compte rendu de la réunion".toByteArray() + ByteArray(5000) { (it * 7).toByte() }
        bob.sendText(sent["senderId"].asString, "FILE:" + bob.uploadAttachment(notes, "notes.docx", WORD))
        waitFor(a, "Document Word", contains = true)
        val app = RuntimeEnvironment.getApplication()
        var opened: Intent? = null
        repeat(200) {   // the first tap downloads it, a tap once it is here opens it
            if (opened?.action != Intent.ACTION_VIEW) { Semantics.step(20); Semantics.click(a, "Document Word"); opened = shadowOf(app).nextStartedActivity }
        }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals(WORD, opened!!.type)
        assertEquals("com.cyvofen.govchat.provider", opened!!.data!!.authority)
        val path = opened!!.data!!.path!!.removePrefix("/govchat_files/")
        assertArrayEquals(notes, File(app.getExternalFilesDir(null), path).readBytes())
    }
}
