package example

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.media.MediaRecorder
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource

/**
 * Stand-in for the device's microphone behind android.media.MediaRecorder (Robolectric's recorder
 * records nothing): it hears a tone (440 Hz, its loudness rising and falling three times a second)
 * from start() on; getMaxAmplitude() gives the loudest sample heard since the last call, and
 * stop() writes what was heard to the output file the app set, as 16-bit mono PCM (a WAV file) at
 * the app's sampling rate (the stand-in encodes no AAC). Registered in robolectric.properties.
 */
@Implements(MediaRecorder::class)
class Microphone : ShadowMediaRecorder() {
    private var startedAt = 0L
    private var read = 0

    private fun rate() = audioSamplingRate.takeIf { it > 0 } ?: 8000
    private fun heardSoFar() = ((System.currentTimeMillis() - startedAt) * rate() / 1000).toInt()
    private fun sample(i: Int): Short {
        val t = i.toDouble() / rate()
        return (12000 * Math.abs(Math.sin(2 * Math.PI * 3 * t)) * Math.sin(2 * Math.PI * 440 * t)).toInt().toShort()
    }

    @Implementation
    override fun start() {
        super.start()
        startedAt = System.currentTimeMillis(); read = 0
    }

    @Implementation
    fun getMaxAmplitude(): Int {
        val now = heardSoFar()
        val peak = (read until now).maxOfOrNull { Math.abs(sample(it).toInt()) } ?: 0
        read = now
        return peak
    }

    @Implementation
    override fun stop() {
        val count = heardSoFar()
        super.stop()
        val pcm = ByteBuffer.allocate(44 + 2 * count).order(ByteOrder.LITTLE_ENDIAN)
        pcm.put("RIFF".toByteArray()).putInt(36 + 2 * count).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate()).putInt(rate() * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(2 * count)
        for (i in 0 until count) pcm.putShort(sample(i))
        File(outputPath).writeBytes(pcm.array())
    }
}

/**
 * Stand-in for the device's audio decoder behind android.media.MediaPlayer (Robolectric's player
 * plays nothing and must be told each source's length): a file's or content URI's duration is read from
 * its WAV header (the microphone stand-in's recordings), and what isn't WAV reports a decoder error; Robolectric's player then runs its position,
 * progress and completion on the app's clock. Registered in robolectric.properties.
 */
@Implements(MediaPlayer::class)
class Speaker : ShadowMediaPlayer() {
    @Implementation
    override fun setDataSource(path: String) {
        runCatching { addMediaInfo(DataSource.toDataSource(path), info(File(path).readBytes())) }
        super.setDataSource(path)
    }

    /** A content URI: the app's own FileProvider (govchat_files, its external files) or another provider. */
    @Implementation
    override fun setDataSource(context: Context, uri: Uri) {
        val bytes = runCatching {
            if (uri.pathSegments.firstOrNull() == "govchat_files")
                File(context.getExternalFilesDir(null), uri.pathSegments.drop(1).joinToString("/")).readBytes()
            else context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        }.getOrNull()
        if (bytes != null) addMediaInfo(DataSource.toDataSource(context, uri), info(bytes))
        super.setDataSource(context, uri)
    }

    /** A WAV file plays for its length; anything else fails as a decoder does, with an error as it starts. */
    private fun info(bytes: ByteArray): MediaInfo =
        if (bytes.size >= 44 && String(bytes, 0, 4) == "RIFF") MediaInfo(duration(bytes), 0)
        else MediaInfo(1000, 0).apply { scheduleErrorAtOffset(1, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED) }

    /** Milliseconds of PCM after a 44-byte WAV header, from its byte rate. */
    private fun duration(wav: ByteArray): Int {
        val byteRate = ByteBuffer.wrap(wav, 28, 4).order(ByteOrder.LITTLE_ENDIAN).int
        return if (byteRate > 0) ((wav.size - 44) * 1000L / byteRate).toInt() else 0
    }
}
