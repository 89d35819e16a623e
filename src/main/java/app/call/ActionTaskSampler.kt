package app.call

import app.audio.AudioRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The sampling job of a recording that ActionTask's record action (variant 3) started: every 100 ms
 * the elapsed time and the recorder's amplitude (the last 50 make the live waveform), until the job
 * is cancelled by stopRecording or reset.
 */
class ActionTaskSampler(
    val recorder: AudioRecorder,
    val completion: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val c = recorder
        while (scope.isActive) {
            delay(100)
            c._elapsedMs.value = System.currentTimeMillis() - c.startTimeMs
            val amplitude = c.mediaRecorder?.maxAmplitude ?: 0
            c.recordedAmplitudes.add(amplitude)
            c._waveform.value = c.recordedAmplitudes.takeLast(50)
        }
    }
}
