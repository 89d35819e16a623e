/*
 * Manages one audio recording: a MediaRecorder, its output file, a sampling job and a list of
 * amplitude samples. stopRecording ends the recording, compresses the samples into 50 bars scaled
 * 0 to 100, and returns the file unless it is missing or under 500 ms. reset discards everything
 * and deletes the file.
 */
package app.audio

import android.content.Context
import android.media.MediaRecorder
import android.util.Log

import app.chat2.CallRepository

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Service d'enregistrement audio.
 *
 * Expose :
 * - [isRecordingFlow] : true si un enregistrement est en cours
 * - [elapsedMsFlow]   : durée écoulée en millisecondes
 * - [waveformFlow]    : liste d'amplitudes de la forme d'onde
 */
class AudioRecorder(internal val context: Context) {

    internal val scope = CoroutineScope(Dispatchers.Default)

    internal val _isRecording = MutableStateFlow(false)
    val isRecordingFlow: StateFlow<Boolean> = _isRecording.asStateFlow()

    internal val _elapsedMs = MutableStateFlow(0L)
    val elapsedMsFlow: StateFlow<Long> = _elapsedMs.asStateFlow()

    internal val _waveform = MutableStateFlow<List<Int>>(emptyList())
    val waveformFlow: StateFlow<List<Int>> = _waveform.asStateFlow()

    internal var mediaRecorder: MediaRecorder? = null
    internal var outputFile: File? = null
    internal var samplingJob: Job? = null
    internal var startTimeMs: Long = 0L
    private var recordingCallback: CallRepository? = null
    internal val recordedAmplitudes = mutableListOf<Int>()

    /**
     * Arrête l'enregistrement et retourne le [RecordingResult] ou null si annulé/trop court.
     */
    fun stopRecording(): RecordingResult? {
        // Returns null at once when not recording, so a second call does nothing.
        if (!_isRecording.value) return null
        samplingJob?.cancel()
        samplingJob = null
        val durationMs = System.currentTimeMillis() - startTimeMs
        _isRecording.value = false

        // Normaliser la forme d'onde finale sur exactement barCount valeurs (0-100)
        val barCount = 50
        val finalWaveform = if (recordedAmplitudes.isEmpty()) {
            List(barCount) { 0 }
        } else {
            // Each bar is the peak of its slice: 120 samples give step 2.4, so the bars cover
            // indices 0-1, 2-3, then 4-6; with fewer than 50 samples some slices are empty and
            // stay 0.
            val step = recordedAmplitudes.size.toFloat() / barCount
            var cursor = 0f
            val bars = (0 until barCount).map {
                val start = cursor.toInt()
                cursor += step
                val end = cursor.toInt().coerceAtMost(recordedAmplitudes.size)
                var peak = 0
                for (index in start until end) {
                    if (recordedAmplitudes[index] > peak) peak = recordedAmplitudes[index]
                }
                peak
            }
            // Scaled so the highest bar becomes 100: 1500 against a peak of 3000 gives 50;
            // all-zero bars divide by 1 and stay 0.
            val max = bars.maxOrNull()?.takeIf { it > 0 } ?: 1
            bars.map { (it * 100 / max) }
        }
        recordedAmplitudes.clear()

        return try {
            mediaRecorder?.apply { stop(); release() }
            mediaRecorder = null
            val file = outputFile
            // Cleared before returning so a later reset cannot delete the file handed to the
            // caller.
            outputFile = null
            // Recordings shorter than 500 ms are discarded and their file is deleted.
            if (file == null || !file.exists() || durationMs < 500) {
                file?.delete()
                null
            } else {
                RecordingResult(file = file, durationMs = durationMs, waveform = finalWaveform)
            }
        } catch (e: Exception) {
            Log.e("AudioRecorder", "Erreur stop", e)
            // If stopping the recorder throws, outputFile is still set, so reset deletes it.
            reset()
            null
        }
    }

    /**
     * Annule l'enregistrement et supprime le fichier temporaire.
     */
    fun reset() {
        samplingJob?.cancel()
        samplingJob = null
        _isRecording.value = false
        _elapsedMs.value = 0L
        _waveform.value = emptyList()
        recordedAmplitudes.clear()
        // Release errors are swallowed so the file cleanup below still runs.
        try { mediaRecorder?.release() } catch (e: Exception) {}
        mediaRecorder = null
        outputFile?.delete()
        outputFile = null
    }
}
