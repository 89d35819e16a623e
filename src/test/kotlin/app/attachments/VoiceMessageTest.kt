package app.attachments

import app.audio.AudioPlayer
import com.google.gson.JsonParser
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer
import java.nio.ByteOrder
import testsupport.aliceInChatWith
import testsupport.waitFor

/** Voice messages between the app's user and a Peer: recorded from the microphone and sent, received and played. */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageTest {
    @Test
    fun recordedVoiceReachesPeerAndPeerVoicePlaysWithProgress() {
        val (a, bob) = aliceInChatWith("bob")

        Semantics.type(a, "Message", "Bonjour")
        waitFor(a, "(Envoyer)")
        Semantics.click(a, "Envoyer")
        val alice = bob.next("MESSAGE") { Semantics.step(20) }["senderId"].asString

        // Received: bob's voice message (1.5 s of 8 kHz WAV) is fetched at once and plays, its position and progress shown.
        val wav = ByteBuffer.allocate(44 + 24000).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + 24000)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(24000).array()
        val voice = bob.uploadAttachment(wav, "cyvofen_voice_bob.m4a", "audio/mp4").apply { addProperty("duration", 1) }
        bob.sendText(alice, "FILE:$voice")
        waitFor(a, "0:01", contains = true)
        Semantics.click(a, "Lecture")
        waitFor(a, "(Pause)")
        waitFor(a, "(Lecture)")
        assertEquals(1f, AudioPlayer.progressFlow.value)
        assertEquals(1500L, AudioPlayer.durationFlow.value)

        // Recorded: the microphone's audio, its duration and waveform reach bob as a voice attachment.
        Semantics.click(a, "Message vocal")
        waitFor(a, "Enregistrement en cours")
        repeat(60) { Semantics.step(20) }
        Semantics.click(a, "Envoyer")
        val json = JsonParser.parseString(bob.next("MESSAGE") { Semantics.step(20) }["text"].asString.removePrefix("FILE:")).asJsonObject
        assertTrue(json["filename"].asString.startsWith("cyvofen_voice_"))
        assertEquals(50, json["waveform"].asJsonArray.size())
        assertEquals("RIFF", String(bob.fetchAttachment(json), 0, 4))

        // A file the player can't decode: its error ends the playback and releases the player.
        val bad = bob.uploadAttachment("pas de son".toByteArray(), "cyvofen_voice_bad.m4a", "audio/mp4").apply { addProperty("duration", 2) }
        bob.sendText(alice, "FILE:$bad")
        waitFor(a, "0:02", contains = true)
        Semantics.click(a, "Lecture")
        repeat(50) { Semantics.step(20) }
        assertEquals(null, AudioPlayer.player)
        assertEquals(false, AudioPlayer.isPlayingFlow.value)
    }
}
