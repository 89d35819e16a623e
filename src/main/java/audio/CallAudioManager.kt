/*
 * Holds call audio state: transient exclusive voice focus, the audio mode and a call-waiting tone.
 * requestAudioFocus gains focus and sets mode 3 on success; abandonAudioFocus, releaseAudio and
 * resetAudioMode each give focus back, and the last two also reset the mode and clear the
 * communication device. finishCall and resetAudioState hand further work to AudioRunnable on the
 * main looper. The flags are volatile so a write on one thread is seen by code running later on
 * another, such as that posted work.
 */
package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.audio2.AudioFocusDispatcher
import measurement.provider.ProviderSupplier

class CallAudioManager(context: Context) {

    val audioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val handler = Handler(Looper.getMainLooper())

    var toneGenerator: ToneGenerator? = null

    @Volatile
    var toneActive = false
    @Volatile
    var hasAudioFocus = false
    @Volatile
    var endingCall = false

    var focusRequest: AudioFocusRequest? = null

    /**
     * The endingCall guard turns repeated calls into no-ops until releaseAudio clears it; the tone
     * is stopped and focus ensured before the flag is set and AudioRunnable(this, 2) is posted.
     */
    fun finishCall() {
        if (endingCall) return
        stopTone()

        if (!hasAudioFocus) requestAudioFocus()

        endingCall = true
        handler.post(AudioRunnable(this, 2))
    }

    fun resetAudioState() {
        handler.post(AudioRunnable(this, 0))
    }

    fun stopTone() {
        // The field is read and nulled first, so a second call finds nothing to stop and only
        // resets toneActive; stop and release sit in separate tries so release still runs if
        // stopping fails.
        val tone = toneGenerator
        toneGenerator = null

        if (tone != null) {
            try {
                tone.stopTone()
            } catch (e: Exception) {
                Log.w("CallAudioManager", "stopTone error", e)
            }

            try {
                tone.release()
            } catch (e: Exception) {
                Log.w("CallAudioManager", "release error", e)
            }
        }

        toneActive = false
    }

    /**
     * Plays the call-waiting tone for a second caller, on the voice-call stream as the ringback in
     * WebRtcSessionManager.startIncomingCall; any earlier tone is stopped first.
     */
    fun playWaitingTone() {
        stopTone()
        try {
            toneGenerator = ToneGenerator(AudioManager.STREAM_VOICE_CALL, 100)
            toneGenerator?.startTone(ToneGenerator.TONE_SUP_CALL_WAITING)
            toneActive = true
        } catch (e: Exception) {
            Log.e("CallAudioManager", "Call waiting tone error", e)
            toneActive = false
        }
    }

    fun requestAudioFocus() {
        // Returns at once if focus is already held; otherwise any stale request is abandoned
        // before a new one is built.
        if (hasAudioFocus) return
        abandonAudioFocus()

        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        val request =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE).apply {
                    setAudioAttributes(attributes)
                    setWillPauseWhenDucked(false)
                    // With delayed gain refused, the result is settled at once: hasAudioFocus is
                    // true only when requestAudioFocus returns 1, and only then does the mode
                    // change.
                    setAcceptsDelayedFocusGain(false)
                    setOnAudioFocusChangeListener(AudioFocusDispatcher(this@CallAudioManager, 1))
                }
                .build()
        focusRequest = request
        hasAudioFocus = audioManager.requestAudioFocus(request) == 1
        if (hasAudioFocus) {
            audioManager.mode = 3
        }
    }

    fun abandonAudioFocus() {
        try {
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } catch (_: Exception) {}
        focusRequest = null

        // The legacy abandon with a null listener runs as well; hasAudioFocus is cleared even when
        // both calls fail.
        try {
            audioManager.abandonAudioFocus(null)
        } catch (_: Exception) {}
        hasAudioFocus = false
    }

    /**
     * Full teardown: unlike resetAudioMode it also stops the tone and clears endingCall, so
     * finishCall works again afterwards.
     */
    fun releaseAudio() {
        stopTone()
        abandonAudioFocus()
        try {
            audioManager.mode = 0
        } catch (_: Exception) {}
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                audioManager.clearCommunicationDevice()
            } catch (_: Exception) {}
        }
        toneActive = false
        endingCall = false
        hasAudioFocus = false
    }

    companion object {
        @JvmField
        @Volatile
        var instance: CallAudioManager? = null

        /**
         * Variant 4 is the CallAudioManager supplier (ProviderSupplier.getInstance).
         */
        @JvmField
        val providerFactory = ProviderSupplier(4)

        /**
         * Leaves the tone and endingCall as they are; only the mode, the communication device and
         * focus are reset.
         */
        @JvmStatic
        fun resetAudioMode(manager: CallAudioManager) {
            val audioManager = manager.audioManager
            try {
                audioManager.mode = AudioManager.MODE_NORMAL
            } catch (_: Exception) {}

            if (Build.VERSION.SDK_INT >= 31) {
                try {
                    audioManager.clearCommunicationDevice()
                } catch (_: Exception) {}
            }

            manager.abandonAudioFocus()
            audioManager.mode
        }
    }
}
