package app.call

import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.work.impl.foreground.SystemForegroundService
import com.cyvofen.govchat.core.model.ContactUI
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of several actions picked by variant. The meaning and type of first to fourth depend on
 * variant, and each branch casts them unchecked.
 */
class ActionTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int
) : () -> Any? {

    /**
     * Always builds variant 4.
     */
    constructor(second: ja.n_2, third: UUID, fourth: aa.o_2, first: Context) :
        this(first, second, third, fourth, 4)

    /**
     * third comes before second here, so callers passing arguments by position must follow this
     * order.
     */
    constructor(first: Any?, third: MutableState<*>, second: MutableState<*>, fourth: Any?, variant: Int) :
        this(first, second, third, fourth, variant)

    /**
     * Always builds variant 3. third holds the recording flag.
     */
    constructor(first: AudioRecorder, second: (Boolean) -> Unit, fourth: (RecordingResult) -> Unit, third: MutableState<*>) :
        this(first, second, third, fourth, 3)

    override fun invoke(): Any? {
        when (variant) {
            0 -> ActionTaskHelpers.enterPictureInPicture(
                context = first as Context,
                onExitPip = second as () -> Unit,
                hasPushedPip = third as MutableState<Boolean>,
                pictureInPictureActive = fourth as l2.v2_2<*>
            )
            1 -> ComposeHelpers.sendChatMessage(
                first as CoroutineScope,
                third as MutableState<Boolean>,
                second as MutableState<Boolean>,
                fourth as String
            )
            // The callback gets the current selection before both sets are emptied and the flag is
            // cleared.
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
                // Stops when the flag says recording. The result callback is skipped when
                // stopRecording returns null.
                if (recording.value) {
                    val result = c.stopRecording()
                    d(false)
                    if (result != null) {
                        e(result)
                    }
                } else {
                    val h = c.isRecordingFlow
                    // Starts only if the recorder is not already recording. d(true) below runs
                    // even when start was skipped or failed.
                    if (!(h.value as Boolean)) {
                        try {
                            // A fresh random name per recording, such as app_voice_<uuid>.m4a in
                            // the cache directory, so earlier files are not overwritten.
                            val s = "app_voice_" + UUID.randomUUID().toString() + ".m4a"
                            val outFile = java.io.File(ctx.cacheDir, s)
                            // The MediaRecorder(Context) constructor exists only from API 31 (S).
                            val recorder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                                MediaRecorder(ctx)
                            } else {
                                MediaRecorder()
                            }
                            // MediaRecorder needs this order: source, then format, then encoder
                            // and output file, then prepare, then start. Any other order throws
                            // IllegalStateException.
                            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                            recorder.setOutputFile(outFile.absolutePath)
                            // AAC at 128 kbit/s and a 44.1 kHz sample rate.
                            recorder.setAudioEncodingBitRate(128_000)
                            recorder.setAudioSamplingRate(44_100)
                            recorder.prepare()
                            recorder.start()
                            // Recorder state is stored only after start succeeded, so a failure
                            // leaves none of it set.
                            c.recorder = recorder; c.outputFile = outFile
                            c.startTimeMs = System.currentTimeMillis()
                            h.value = true
                            // Counters and the waveform are cleared before the sampling job
                            // starts.
                            c.elapsedMs.value = 0L; c.waveform.value = emptyList<Float>(); c.amplitudes.clear()
                            c.samplingJob = c.scope.launch(block = ActionTaskSampler(c, null, 28))
                        } catch (e: Exception) {
                            // Any failure in setup resets the recorder.
                            Log.e("AudioRecorder", "Erreur start", e); c.reset()
                        }
                    }
                    d(true)
                }
            }
            4 -> {
                val d = second as ja.n_2
                val b1 = third as UUID
                val e = fourth as aa.o_2
                val c = first as Context
                val s = b1.toString()
                val workSpec = d.c.d(s)
                // Throws when no work spec exists for the id or when its b.a() check holds.
                if (workSpec == null || workSpec.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // Moves the enqueued work to the foreground processor and starts the foreground service.
                val processor = d.b as ba.f_2
                // Holding processor.k makes the move from g to f a single step.
                synchronized(processor.k) {
                    aa.z_2.c().d(ba.f_2.l, "Moving WorkSpec ($s) to the foreground")
                    val worker = processor.g.remove(s) as ba.g0_2?
                    if (worker != null) {
                        // The lock is created and acquired only when none is held yet.
                        if (processor.a == null) {
                            val lock = ja.k.a(processor.b)
                            processor.a = lock
                            lock.acquire()
                        }
                        processor.f.put(s, worker)
                        val startIntent = ha.b_2.a(processor.b, f0.e_2.u(worker.a_3), e)
                        e5.a_2.startForegroundService(processor.b, startIntent)
                    }
                }
                // The notify intent carries the spec id and generation, so the service can match
                // the work.
                val generationalId = f0.e_2.u(workSpec)
                val intent = Intent(c, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", e.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", e.b)
                intent.putExtra("KEY_NOTIFICATION", e.c)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                c.startService(intent)
                return null
            }
            5 -> {
                val c = first as (String, String) -> Unit
                val d = second as ContactUI
                val b1 = third as MutableState<Boolean>
                val e = fourth as MutableState<ContactUI?>
                c(d.id, d.name)
                b1.value = false
                e.value = null
            }
            else -> {
                val c = first as Number
                val d = second as z0.d0_2
                val b1 = third as Number
                val e = fourth as z0.c0_2
                // Restarts the animation when the initial or target value changed.
                if (!c.equals(d.a) || b1 != d.b) {
                    d.a = c
                    d.b = b1
                    val c1 = d.c
                    d.e = z0.i1_2(e, c1, c, b1, null)
                    d.V.b.value = true
                    d.f = false
                    d.s = true
                }
            }
        }
        // Variant 4 returns null; every other variant returns Unit.
        return Unit
    }
}
