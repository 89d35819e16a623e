package app.audio2

import android.media.AudioManager
import audio.CallAudioManager

/**
 * Audio-focus listener picked by kind; kind 1 serves a [CallAudioManager], and target must be
 * that type, or the cast throws ClassCastException. Kinds 0 and 2 were library copies, split to
 * pending/app/audio2/AudioFocusDispatcherLibraryCopies.kt.
 */
class AudioFocusDispatcher(
    val target: Any,
    val kind: Int
) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(i: Int) {
        when (kind) {
            1 -> {
                val audioManager = target as CallAudioManager
                // Only a gain sets hasAudioFocus; no loss ever clears it here.
                if (i == AudioManager.AUDIOFOCUS_GAIN) {
                    audioManager.hasAudioFocus = true
                }
            }
        }
    }
}
