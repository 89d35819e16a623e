/*
 * Result of a finished recording: the audio file, its length in milliseconds, and the waveform
 * bars.
 */
package app.audio

import java.io.File

data class RecordingResult(
    val file: File,
    val durationMs: Long,
    val waveform: List<Int>
)
