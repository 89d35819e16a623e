package app.audio

import android.media.MediaPlayer

/**
 * Listener de fin de lecture MediaPlayer : arrête la mise à jour de position et met l'avancement à 1.
 */
internal class PlayerCompletionListener : MediaPlayer.OnCompletionListener {
    /**
     * Progress is pinned to 1 so the bar shows full. The player and message id are kept.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        AudioPlayer._isPlaying.value = false
        AudioPlayer._progress.value = 1f
        AudioPlayer.playbackJob?.cancel()
        AudioPlayer.playbackJob = null
    }
}
