/*
 * Plays one audio message at a time through a single shared MediaPlayer. play toggles pause and
 * resume when the requested message is already loaded. Otherwise it calls stop and prepares a new
 * player asynchronously; PlayerPreparedListener then starts playback and a 50 ms polling job, and
 * PlayerCompletionListener ends it. The mutable flows, player and playbackJob are public because
 * those listeners write them directly, while observers read the StateFlow views.
 */
package app.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Service de lecture audio.
 *
 * Expose :
 * - [isPlayingFlow]        : true si une lecture est en cours
 * - [currentMessageIdFlow] : identifiant du message en cours de lecture
 * - [progressFlow]         : avancement 0.0 → 1.0
 * - [positionFlow]         : position courante en ms
 * - [durationFlow]         : durée totale en ms
 */
object AudioPlayer {

    /**
     * SupervisorJob keeps one failed job from cancelling the scope, so later polling jobs can
     * still launch.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Set only when preparation finishes, so a repeat play for the same id before then takes the
     * new-message path.
     */
    val _currentMessageId = MutableStateFlow<String?>(null)
    val currentMessageIdFlow: StateFlow<String?> = _currentMessageId.asStateFlow()

    val _isPlaying = MutableStateFlow(false)
    val isPlayingFlow: StateFlow<Boolean> = _isPlaying.asStateFlow()

    val _progress = MutableStateFlow(0f)
    val progressFlow: StateFlow<Float> = _progress.asStateFlow()

    val _position = MutableStateFlow(0L)
    val positionFlow: StateFlow<Long> = _position.asStateFlow()

    val _duration = MutableStateFlow(0L)
    val durationFlow: StateFlow<Long> = _duration.asStateFlow()

    var player: MediaPlayer? = null
    var playbackJob: Job? = null

    /**
     * Joue ou met en pause (toggle) l'audio du [messageId] depuis [uri].
     */
    @JvmStatic
    fun play(context: Context, uri: String, messageId: String) {
        // Si même message et déjà joué → toggle pause/resume
        if (_currentMessageId.value == messageId && player != null) {
            // Pausing cancels the polling job, which freezes position and progress at their
            // current values.
            if (_isPlaying.value) {
                try {
                    player?.pause()
                    _isPlaying.value = false
                    playbackJob?.cancel()
                    playbackJob = null
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "Erreur pause", e)
                }
            } else {
                try {
                    player?.start()
                    _isPlaying.value = true
                    playbackJob?.cancel()
                    playbackJob =  null
                    // Polls every 50 ms while playing: position 1500 ms of 6000 ms gives progress
                    // 0.25, and a zero duration gives 0.
                    playbackJob = scope.launch { while (_isPlaying.value && player != null) {
                        val pos_ = player?.currentPosition?.toLong() ?: 0L
                        _position.value = pos_
                        val dur_ = player?.duration?.toLong() ?: 0L
                        _progress.value = if (dur_ > 0) pos_.toFloat() / dur_.toFloat() else 0f
                        delay(50)
                    } }
                } catch (e: Exception) {
                    Log.e("AudioPlayer", "Erreur resume", e)
                }
            }
            return
        }

        // Nouveau message → stop ancien + start nouveau
        stop()
        val mp = MediaPlayer()
        try {
            mp.apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )

                // Résoudre l'URI : gère les content://, file:// et chemins absolus
                when {
                    uri.startsWith("content://") -> {
                        setDataSource(context, Uri.parse(uri))
                    }
                    uri.startsWith("file://") -> {
                        setDataSource(uri.removePrefix("file://"))
                    }
                    uri.startsWith("/") -> {
                        setDataSource(uri)
                    }
                    else -> {
                        setDataSource(context, Uri.parse(uri))
                    }
                }

                // Listeners are attached before prepareAsync, which returns at once; playback
                // begins in the prepared callback.
                setOnPreparedListener(PlayerPreparedListener(messageId = messageId))

                setOnCompletionListener(PlayerCompletionListener())

                setOnErrorListener(MediaPlayerErrorListener(uri, this))

                prepareAsync()
            }
            player = mp
        } catch (e: Exception) {
            Log.e("AudioPlayer", "Erreur play: ${e.message}, uri=$uri", e)
            // The new player was never stored, so it is released here before stop resets the
            // flows.
            mp.release()
            stop()
        }
    }

    /**
     * Repositionne la lecture à la fraction 0.0..1.0 donnée.
     */
    @JvmStatic
    fun seek(fraction: Float) {
        val p = player ?: return
        // For example, 0.5 of an 8000 ms duration seeks to 4000 ms.
        val targetMs = (p.duration * fraction).toInt()
        p.seekTo(targetMs)
        // Flows are set directly so the UI shows the seek even while paused, when no polling job
        // runs.
        _progress.value = fraction
        _position.value = targetMs.toLong()
    }

    /**
     * Arrête la lecture et libère les ressources.
     */
    fun stop() {
        // Cancelled first so the loop stops touching the player before it is released.
        playbackJob?.cancel()
        playbackJob = null
        // Exceptions here are only logged; the assignments below always run, leaving every flow at
        // its idle value.
        try {
            player?.apply {
                if (isPlaying) stop()
                reset()
                release()
            }
        } catch (e: Exception) {
            Log.e("AudioPlayer", "Erreur stop", e)
        }
        player = null
        _isPlaying.value = false
        _progress.value = 0f
        _position.value = 0L
        _duration.value = 0L
        _currentMessageId.value = null
    }
}
