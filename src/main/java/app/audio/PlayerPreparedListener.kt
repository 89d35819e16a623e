/*
 * Starts playback once the MediaPlayer finishes preparing. It records the duration, marks the
 * player as playing with its message id, and launches the same 50 ms polling loop that
 * AudioPlayer.play uses on resume, replacing any previous job.
 */
package app.audio

import android.media.MediaPlayer

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Listener de préparation MediaPlayer : lance la lecture et démarre la mise à jour de position.
 */
internal class PlayerPreparedListener(
    private val messageId: String?
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        AudioPlayer._duration.value = mediaPlayer.duration.toLong()
        mediaPlayer.start()
        AudioPlayer._isPlaying.value = true
        AudioPlayer._currentMessageId.value = messageId
        AudioPlayer.playbackJob?.cancel()
        AudioPlayer.playbackJob = null
        // The loop ends when completion or pause sets the playing flag false, or when stop nulls
        // the player.
        AudioPlayer.playbackJob = AudioPlayer.scope.launch {
            while (AudioPlayer._isPlaying.value && AudioPlayer.player != null) {
                val pos = AudioPlayer.player?.currentPosition?.toLong() ?: 0L
                AudioPlayer._position.value = pos
                val dur = AudioPlayer.player?.duration?.toLong() ?: 0L
                AudioPlayer._progress.value = if (dur > 0L) pos.toFloat() / dur.toFloat() else 0f
                delay(50)
            }
        }
        // Résultat ignoré
        mediaPlayer.duration
    }
}
