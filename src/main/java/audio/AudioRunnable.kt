package audio

import android.media.AudioManager
import android.media.ToneGenerator
import android.util.Log

/**
 * Steps posted to [CallAudioManager]'s main-thread handler, picked by [kind]:
 * 0 resets the audio mode and drops focus ([CallAudioManager.resetAudioMode], from
 * resetAudioState); 2 is the end step of finishCall, which releases the call's audio and so
 * clears endingCall ([CallAudioManager.releaseAudio]). WebRtcSessionManager.endCall posts 3, which
 * plays the call-ended tone (a 200 ms prompt), and 200 ms later 1, which releases the call's audio
 * as 2 does.
 */
class AudioRunnable(private val manager: CallAudioManager, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> CallAudioManager.resetAudioMode(manager)
            3 -> try {
                // On the voice-call stream, as the ringback in WebRtcSessionManager.startIncomingCall.
                manager.toneGenerator = ToneGenerator(AudioManager.STREAM_VOICE_CALL, 100)
                manager.toneGenerator?.startTone(ToneGenerator.TONE_PROP_PROMPT, 200)
                manager.toneActive = true
            } catch (e: Exception) {
                Log.e("CallAudioManager", "End call tone error", e)
                manager.toneActive = false
            }
            else -> manager.releaseAudio()
        }
    }
}
