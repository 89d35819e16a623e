/*
 * Builds ChatMessageUI values through one helper and checks the properties that the bubble, reply
 * quote and attachment card read. These are file detection and names, type labels taken from the
 * MIME type, voice-message detection, and reply preview text.
 */
package com.cyvofen.govchat.core.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a message shows in a bubble, a reply quote and an attachment card. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageUITest {
    /**
     * The sender is fixed as an incoming message from Alice; each case varies only the text, MIME
     * type, duration and view-once flag.
     */
    private fun msg(text: String, mime: String? = null, duration: Int = 0, viewOnce: Boolean = false) =
        ChatMessageUI(sender = "Alice", senderId = "u1", text = text, isFromMe = false,
            fileMimeType = mime, fileDuration = duration, viewOnce = viewOnce)

    @Test
    fun attachmentNameAndLabelComeFromThePayloadAndItsType() {
        // A FILE: prefix followed by the attachment json makes a file message; fileName comes from
        // its "filename".
        val photo = msg("FILE:{\"fileId\":\"f1\",\"filename\":\"plage.jpg\"}", "image/jpeg")
        assertTrue(photo.isFile)
        assertEquals("plage.jpg", photo.fileName)
        // displayFileName is a label derived from the MIME type, not the file's own name.
        assertEquals("Image JPG", photo.displayFileName)
        assertEquals("Document Word", msg("FILE:{\"filename\":\"a.docx\"}",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document").displayFileName)
        assertEquals("Archive", msg("FILE:{\"filename\":\"a.zip\"}", "application/zip").displayFileName)
        assertEquals("Fichier chiffré", msg("FILE:{\"filename\":\"a.bin\"}", "application/octet-stream").displayFileName)
        // With no filename in the payload, the expected name is "fichier.bin"; a text without the
        // FILE: prefix has none.
        assertEquals("fichier.bin", msg("FILE:{\"fileId\":\"f2\"}").fileName)
        assertNull(msg("bonjour").fileName)
    }

    @Test
    fun voiceMessagesAreToldByNameOrByAudioWithADuration() {
        // A pending upload counts as voice by its cyvofen_voice_ name alone, with no MIME type or
        // duration.
        assertTrue(msg("FILE_PENDING:cyvofen_voice_123.m4a").isVoiceMessage)
        assertTrue(msg("FILE:{\"filename\":\"memo.ogg\"}", "audio/ogg", duration = 4).isVoiceMessage)
        // Audio with the helper's default duration 0 is not voice, while duration 4 made it voice.
        assertFalse(msg("FILE:{\"filename\":\"memo.ogg\"}", "audio/ogg").isVoiceMessage)
        assertEquals("Message vocal", msg("FILE:{\"filename\":\"cyvofen_voice_1.m4a\"}", "audio/mp4").replyPreviewText)
    }

    @Test
    fun replyPreviewHidesViewOnceMediaAndFlattensText() {
        assertEquals("Photo éphémère", msg("FILE:{\"filename\":\"p.png\"}", "image/png", viewOnce = true).replyPreviewText)
        assertEquals("Document PDF", msg("FILE:{\"filename\":\"r.pdf\"}", "application/pdf").replyPreviewText)
        // The mention markup flattens to @Bob and the newline to a space.
        assertEquals("Salut @Bob ça va", msg("Salut @[Bob](u2)\nça va").replyPreviewText)
        // 150 characters are cut to 100.
        assertEquals(100, msg("x".repeat(150)).replyPreviewText.length)
    }
}
