package audiotasks

import audio.CallAudioManager

/**
 * Posted 150 ms after IndexedAction kind 2 has stopped the manager's tone; wasPlaying says whether
 * a tone was playing then. Its body is not written: its one caller does not show what follows the
 * pause (as with ToneTask in WebRtcSessionManager.endCall).
 */
class DelayedToneTask(val wasPlaying: Boolean, val manager: CallAudioManager) : Runnable {
    override fun run() {
        throw IllegalStateException("DelayedToneTask is not written")
    }
}
