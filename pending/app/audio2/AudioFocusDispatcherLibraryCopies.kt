// Library copies split from src/main/java/app/audio2/AudioFocusDispatcher.kt: kinds 0, 2 (kind 0: the media player's AudioFocusManager focus-change handling, "Unknown focus change type" / "AudioFocusManager"; kind 2: a call SDK audio handler fanning focus changes out to its onAudioFocusChangeListeners); the real library does this work, so they are not built. No app code constructs these kinds.
package app.audio2

import android.media.AudioManager
import app.logging.LogUtils
import app.media.AdhocCallRepo

// The `when (kind)` arms as they stood in AudioFocusDispatcher.onAudioFocusChange(i: Int):
internal fun AudioFocusDispatcher.libraryCopyArms(i: Int) {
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
