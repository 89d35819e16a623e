package app.attachments

import android.content.Intent
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.aliceInChatWith
import testsupport.waitFor
import java.io.File

/** The storage manager: what the received files take, a tap opens one, and deleting them frees it (on the device). */
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @Test
    fun storageShowsSizesAndDeletingFreesThem() {
        val (a, bob) = aliceInChatWith("bob")
        Semantics.type(a, "Message", "Salut")
        waitFor(a, "(Envoyer)")
        Semantics.click(a, "Envoyer")
        val me = bob.next("MESSAGE")["senderId"].asString

        // Two documents from bob (2 MB and 0.5 MB); the first is downloaded and kept on the device.
        val big = bob.uploadAttachment(ByteArray(2 * 1024 * 1024) { 3 }, "gros.pdf", "application/pdf")
        bob.sendText(me, "FILE:$big")
        bob.sendText(me, "FILE:" + bob.uploadAttachment(ByteArray(512 * 1024) { 4 }, "petit.docx", WORD))
        waitFor(a, "Document Word", contains = true)
        val kept = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "GovChat Documents/gros.pdf")
        repeat(300) { if (!kept.exists()) { Semantics.step(20); Semantics.click(a, "Document PDF") } }
        assertTrue(kept.exists())

        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Profil")
        Semantics.click(a, "Profil")
        waitFor(a, "(Stockage)")
        Semantics.click(a, "Stockage")
        waitFor(a, "2.5 MB utilisés")
        Semantics.click(a, "Documents (2)")
        waitFor(a, "gros.pdf")
        // A tap opens it as the chat does: the FileProvider's VIEW intent.
        Semantics.click(a, "gros.pdf")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("content://com.cyvofen.govchat.provider/govchat_files/GovChat%20Documents/gros.pdf", opened.dataString)
        assertTrue(Semantics.hold(a, "gros.pdf"))
        waitFor(a, "1 sélectionné(s)")
        Semantics.click(a, "Supprimer")
        waitFor(a, "512 KB utilisés")
        assertFalse(kept.exists())
    }

    private val WORD = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
}
