/*
 * Runs one of three UI actions, chosen by variant, as a no-argument callable. Variant 2 passes a
 * converted selection set to a callback and then clears two set states and a flag. Variant 3
 * starts or stops a voice recording on an AudioRecorder. Variant 5 passes a contact's id and name
 * to a callback and clears two states. The four fields are untyped and only cast inside invoke, so
 * the values given must match the chosen variant or the casts fail.
 */
package app.call

import android.content.Context
import android.media.MediaRecorder
import android.util.Log
import androidx.compose.runtime.MutableState
import app.audio.AudioRecorder
import app.audio.RecordingResult
import com.cyvofen.govchat.core.model.ContactUI
import java.util.UUID
import kotlinx.coroutines.launch

class ActionTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int
) : () -> Any? {

    /**
     * Parameter order differs from the fields: the argument named third is stored as second and
     * vice versa, so ActionTask(f, a, b, g, 2) sets second = b and third = a, and variant 2 then
     * passes a's contents to f.
     */
    constructor(first: Any?, third: MutableState<*>, second: MutableState<*>, fourth: Any?, variant: Int) :
        this(first, second as Any?, third as Any?, fourth, variant)

    /**
     * Fixes variant to 3; second receives the recording flag (true on start, false on stop) and
     * fourth receives each non-null RecordingResult.
     */
    constructor(first: AudioRecorder, second: (Boolean) -> Unit, fourth: (RecordingResult) -> Unit, third: MutableState<*>) :
        this(first, second, third, fourth, 3)

    override fun invoke(): Any? {
        when (variant) {
            2 -> {
                val c = first as (Any?) -> Unit
                val b1 = third as MutableState<Any?>
                val d = second as MutableState<Any?>
                val e = fourth as MutableState<Boolean>
                c(aj.p_2.T0(b1.value as Set<*>))
                b1.value = emptySet<Any?>()
                d.value = emptySet<Any?>()
                e.value = false
            }
            3 -> {
                val c = first as AudioRecorder
                val d = second as (Boolean) -> Unit
                val e = fourth as (RecordingResult) -> Unit
                val recording = third as MutableState<Boolean>
                val ctx = c.context
                // Whether to stop or start depends on the passed state, not on the recorder's own
                // _isRecording; d(false) runs even when stopRecording returns null, and e runs
                // only with a result.
                if (recording.value) {
                    val result = c.stopRecording()
                    d(false)
                    if (result != null) {
                        e(result)
                    }
                } else {
                    val h = c._isRecording
                    // Starts only if the recorder is not already recording. d(true) below runs
                    // even when start was skipped.
                    if (!(h.value as Boolean)) {
                        try {
                            // A fresh random name per recording, such as cyvofen_voice_<uuid>.m4a in
                            // the cache directory, so earlier files are not overwritten (the senders
                            // and readers know a voice recording by that prefix).
                            val s = "cyvofen_voice_" + UUID.randomUUID().toString() + ".m4a"
                            val outFile = java.io.File(ctx.cacheDir, s)
                            // API 31 (S) and later use the Context constructor, since the
                            // no-argument one is deprecated there.
                            val recorder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                                MediaRecorder(ctx)
                            } else {
                                MediaRecorder()
                            }
                            // MediaRecorder needs this order: source, then format, then encoder
                            // and file, then prepare and start; settings are AAC at 128 kbit/s and
                            // 44.1 kHz. On failure the native recorder is released here and the
                            // error goes on to the outer catch.
                            try {
                                recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                                recorder.setOutputFile(outFile.absolutePath)
                                recorder.setAudioEncodingBitRate(128_000)
                                recorder.setAudioSamplingRate(44_100)
                                recorder.prepare()
                                recorder.start()
                            } catch (ex: Exception) {
                                recorder.release()
                                throw ex
                            }
                            // These fields are set only after start succeeded, so a failed start
                            // leaves them unchanged.
                            c.mediaRecorder = recorder; c.outputFile = outFile
                            c.startTimeMs = System.currentTimeMillis()
                            h.value = true
                            // The elapsed time, waveform and amplitude list are cleared so a new
                            // take does not show data from the last one.
                            c._elapsedMs.value = 0L; c._waveform.value = emptyList(); c.recordedAmplitudes.clear()
                            c.samplingJob = c.scope.launch(block = ActionTaskSampler(c, null, 28))
                        } catch (e: Exception) {
                            // On any start failure the error is logged, the recorder is reset and
                            // d(true) is never called, so the caller's flag stays false.
                            Log.e("AudioRecorder", "Erreur start", e); c.reset()
                            return Unit
                        }
                    }
                    d(true)
                }
            }
            5 -> {
                val c = first as (String, String) -> Unit
                val d = second as ContactUI
                val b1 = third as MutableState<Boolean>
                val e = fourth as MutableState<ContactUI?>
                // The callback gets the id and name before both states are cleared.
                c(d.id, d.name)
                b1.value = false
                e.value = null
            }
        }
        // Every variant built here returns Unit (variant 4, in pending/, returned null).
        return Unit
    }
}
