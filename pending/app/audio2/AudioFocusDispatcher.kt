package app.audio2

import android.media.AudioManager
import audio.CallAudioManager
import app.logging.LogUtils
import app.media.AdhocCallRepo

/**
 * One listener serves three targets picked by kind; target must be the matching type, or the cast
 * throws ClassCastException.
 */
class AudioFocusDispatcher(
    val target: Any,
    val kind: Int
) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(i: Int) {
        when (kind) {
            0 -> {
                val handler = target as AudioFocusHandler
                when (i) {
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        handler.setFocusState(2)
                        handler.setCallState(1)
                    }
                    // On permanent loss the call state goes to -1 and focus is released before
                    // focus state 1 is recorded.
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        handler.setCallState(-1)
                        handler.releaseFocus()
                        handler.setFocusState(1)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        handler.setCallState(0)
                        handler.setFocusState(3)
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        handler.setFocusState(4)
                    }
                    else -> LogUtils.logValue(
                        i, "Unknown focus change type: ", "AudioFocusManager"
                    )
                }
            }
            1 -> {
                val audioManager = target as CallAudioManager
                // Only a gain sets hasAudioFocus; no loss ever clears it here.
                if (i == AudioManager.AUDIOFOCUS_GAIN) {
                    audioManager.hasAudioFocus = true
                }
            }
            else -> {
                val repo = target as AdhocCallRepo
                // Forwarding under the list's lock keeps it from changing mid-iteration, so
                // listeners run while the lock is held.
                synchronized(repo.onAudioFocusChangeListeners) {
                    repo.onAudioFocusChangeListeners.forEach { it.onAudioFocusChange(i) }
                }
            }
        }
    }
}
