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
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Service d'enregistrement audio.
 *
 * Expose :
 * - [isRecordingFlow] : true si un enregistrement est en cours
 * - [elapsedMsFlow]   : durée écoulée en millisecondes
 * - [waveformFlow]    : liste d'amplitudes de la forme d'onde
 */
class AudioRecorder(private val context: Context) {

    private val scope = CoroutineScope(Dispatchers.Default)

    private val _isRecording = MutableStateFlow(false)
    val isRecordingFlow: StateFlow<Boolean> = _isRecording.asStateFlow()

    private val _elapsedMs = MutableStateFlow(0L)
    val elapsedMsFlow: StateFlow<Long> = _elapsedMs.asStateFlow()

    private val _waveform = MutableStateFlow<List<Int>>(emptyList())
    val waveformFlow: StateFlow<List<Int>> = _waveform.asStateFlow()

    private var mediaRecorder: MediaRecorder? = null
    private var outputFile: File? = null
    private var samplingJob: Job? = null
    private var startTimeMs: Long = 0L
    private var recordingCallback: CallRepository? = null
    private val recordedAmplitudes = mutableListOf<Int>()

    /**
     * Démarre l'enregistrement (AAC 128 kbit/s, 44,1 kHz) dans un fichier cyvofen_voice_<uuid>.m4a du cache ;
     * ne fait rien s'il est déjà en cours. Toutes les 100 ms, la durée écoulée et l'amplitude (les 50 dernières
     * pour la forme d'onde) sont relevées. Un échec de mise en place remet tout à zéro.
     */
    fun startRecording() {
        if (_isRecording.value) return
        try {
            // The name marks a voice recording for the senders and readers (PendingFileSender, FileManager, ...).
            val file = File(context.cacheDir, "cyvofen_voice_" + UUID.randomUUID() + ".m4a")
            @Suppress("DEPRECATION")
            val recorder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.absolutePath)
            recorder.setAudioEncodingBitRate(128_000)
            recorder.setAudioSamplingRate(44_100)
            recorder.prepare()
            recorder.start()
            mediaRecorder = recorder; outputFile = file
            startTimeMs = System.currentTimeMillis()
            _isRecording.value = true
            _elapsedMs.value = 0L; _waveform.value = emptyList(); recordedAmplitudes.clear()
            samplingJob = scope.launch {
                while (isActive) {
                    delay(100)
                    _elapsedMs.value = System.currentTimeMillis() - startTimeMs
                    val amplitude = mediaRecorder?.maxAmplitude ?: 0
                    recordedAmplitudes.add(amplitude)
                    _waveform.value = recordedAmplitudes.takeLast(50)
                }
            }
        } catch (e: Exception) {
            Log.e("AudioRecorder", "Erreur start", e)
            reset()
        }
    }

    /**
     * Arrête l'enregistrement et retourne le [RecordingResult] ou null si annulé/trop court.
     */
    fun stopRecording(): RecordingResult? {
        // Returns null without side effects when not recording, so a second call does nothing.
        if (!_isRecording.value) return null
        samplingJob?.cancel()
        samplingJob = null
        // Wall-clock duration since the start, measured before the recorder is stopped.
        val durationMs = System.currentTimeMillis() - startTimeMs
        _isRecording.value = false

        // Normaliser la forme d'onde finale sur exactement barCount valeurs (0-100)
        val barCount = 50
        val finalWaveform = if (recordedAmplitudes.isEmpty()) {
            List(barCount) { 0 }
        } else {
            // Example: 120 samples give step 2.4, so the bars cover indices 0-1, 2-3, 4-6 and so
            // on. With fewer samples than bars, some bars cover nothing and stay 0.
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
            // Scales so the highest bar is 100: a peak of 8000 turns 2000 into 25. When all bars
            // are zero the divisor is 1, so they stay zero.
            val max = bars.maxOrNull()?.takeIf { it > 0 } ?: 1
            bars.map { (it * 100 / max) }
        }
        recordedAmplitudes.clear()

        return try {
            mediaRecorder?.apply { stop(); release() }
            mediaRecorder = null
            val file = outputFile
            outputFile = null
            // Missing files and recordings shorter than 500 ms are deleted and reported as null.
            if (file == null || !file.exists() || durationMs < 500) {
                file?.delete()
                null
            } else {
                RecordingResult(file = file, durationMs = durationMs, waveform = finalWaveform)
            }
        } catch (e: Exception) {
            // If the recorder fails to stop, reset() releases it and deletes the partial file.
            Log.e("AudioRecorder", "Erreur stop", e)
            reset()
            null
        }
    }

    /**
     * Annule l'enregistrement et supprime le fichier temporaire.
     */
    fun reset() {
        // Discards everything, including the output file. Works when nothing is recording, and
        // errors from release are ignored.
        samplingJob?.cancel()
        samplingJob = null
        _isRecording.value = false
        _elapsedMs.value = 0L
        _waveform.value = emptyList()
        recordedAmplitudes.clear()
        try { mediaRecorder?.release() } catch (e: Exception) {}
        mediaRecorder = null
        outputFile?.delete()
        outputFile = null
    }
}
