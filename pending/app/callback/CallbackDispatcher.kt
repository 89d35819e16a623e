/*
 * Bundles many unrelated single-method callbacks into one class: each instance holds a target and
 * an integer kind, and every interface method casts target to the type it needs and, where a
 * method serves several behaviours, branches on kind. The pairing of kind and target chosen at
 * construction therefore decides which methods can be called without a failed cast. The class
 * keeps no mutable state of its own. State it touches lives in the targets, such as the shared
 * listener registry, cached insets on an InsetsDispatcher, or frame counters on a
 * MetricsCollector.
 */
package app.callback

import app.call.actions.ActionLambda
import analytics.MetricsCollector
import android.view.View
import androidx.credentials.playservices.HiddenActivity
import androidx.lifecycle.g0_2
import auth.ResultCallback
import buffer.ImageRingBuffer
import camera.ClosedSurfaceException
import camera.ImageAvailableListener
import camera.ImageSource
import camera.ManagedSurface
import camera2.CameraController
import camera2.StateTracker
import com.google.android.gms.tasks.OnSuccessListener
import completion.FutureCompleter
import completion.FutureResolver
import concurrent.PendingResult
import events.ListenerEvent
import extractor.SeiHelper
import extractor.StreamMetadata
import extractor.TimestampConverter
import functions.RegisteredListener
import futures.AsyncTransform
import futures.FutureUtils
import futures.ImmediateResult
import graphics.InsetValues
import insets.InsetsListener
import insets.WindowInsetsWrapper
import java.io.InputStream
import java.util.Objects
import layout.InsetsCallback
import layout.InsetsDispatcher
import livekit.org.webrtc.t0_2
import mapping.Mapper
import media.MediaUtil
import media.ParsableBytes
import media.SeiMessageConsumer
import org.signal.libsignal.hsmenclave.HsmEnclaveClient
import org.signal.libsignal.internal.FilterExceptions
import org.signal.libsignal.media.WebpSanitizer
import org.signal.libsignal.messagebackup.OnlineBackupValidator
import org.signal.libsignal.protocol.groups.state.SenderKeyRecord
import playback.DecoderStats
import playback.PlayerHolder
import player.PlaybackError
import player.PlaybackSettings
import player.PlayerListener
import player.PlayerMetadata
import player.TrackInfo
import preview.TextureViewRenderer
import registry.ListenerRegistry
import results.MappedResult
import sei.SeiReader
import text.CaptionGroup
import util.DatabaseSettings
import zsl.ZslController

class CallbackDispatcher : FilterExceptions.ThrowingNativeOperation<Any?>,
    FilterExceptions.ThrowingNativeVoidOperation, TimestampConverter, InsetsListener, AsyncTransform,
    Mapper, ListenerEvent, FutureResolver, OnSuccessListener<Any?>, g0_2<Any?>, ImageAvailableListener,
    SeiMessageConsumer {

    /**
     * Branch selector. Values with their own branch are 7 in consume, 5 in apply, 20 to 24 and 27
     * in invoke, 9 in attach, 0 in run_2 and 1 in run; every other value takes the else branch of
     * those methods, and methods without a when ignore kind.
     */
    val kind: Int
    /**
     * Every method casts this to a non-null type, so a null target makes any call fail at the
     * cast.
     */
    val target: Any?

    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") unused: Any?, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun consume(timeUs: Long, buffer: ParsableBytes?) {
        when (kind) {
            // Both helpers write into the SeiReader's outputs; kind 7 selects the general parser,
            // any other kind the closed-caption one.
            7 -> SeiHelper.consume(timeUs, buffer, (target as SeiReader).outputs)
            else -> SeiHelper.consumeCcData(timeUs, buffer, (target as SeiReader).outputs)
        }
    }

    override fun apply(input: Any?): PendingResult {
        return when (kind) {
            5 -> (target as ActionLambda).invoke(input) as PendingResult
            else -> {
                // The target list is indexed in step with the input, so both lists must share an
                // order and the target must be at least as long as the input.
                val list = target as ArrayList<*>
                val surfaces = input as List<*>
                Objects.toString(surfaces)
                DatabaseSettings.isLoggable(3, "SyncCaptureSessionBase")
                // Empty input gives a failed result. For input [a, null, c], indexOf returns 1,
                // and list[1] is reported as the closed surface. With no nulls, the same list
                // comes back as a completed result.
                if (surfaces.isEmpty()) {
                    ImmediateResult(IllegalArgumentException("Unable to open capture session without surfaces"), 1)
                } else if (surfaces.contains(null)) {
                    val closedIndex = surfaces.indexOf(null)
                    ImmediateResult(ClosedSurfaceException("Surface closed", list[closedIndex] as ManagedSurface), 1)
                } else FutureUtils.immediate(surfaces)
            }
        }
    }

    override fun toTargetTime(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        // Microseconds to sample index: with sampleRate 44100, timeUs 500000 gives 22050. Negative
        // times clamp to 0, and past-the-end times clamp to totalSamples - 1.
        val sampleNumber = timeUs * metadata.sampleRate / 1000000L

        return MediaUtil.constrain(sampleNumber, 0L, metadata.totalSamples - 1L)
    }

    override fun onImageReady(source: ImageSource) {
        (target as ZslController).let { controller ->
            try {
                // A null from acquireLatest enqueues nothing. An IllegalStateException is logged
                // and swallowed, so that frame is dropped and the callback returns normally.
                source.acquireLatest()?.let { (controller.imageBuffer as ImageRingBuffer).enqueue(it) }
            } catch (e: IllegalStateException) {
                DatabaseSettings.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
            }
        }
    }

    fun unregister() {
        val l = target as RegisteredListener
        // The registry field is replaced with a freshly built list under the shared lock rather
        // than edited in place, so the previous list object is never modified.
        synchronized(ListenerRegistry.lock) {
            val current = ListenerRegistry.listeners as Iterable<*>
            // Presizes to the current size when it is a Collection, otherwise to 10.
            val remaining = ArrayList<Any?>(if (current is Collection<*>) current.size else 10)
            // Only the first matching entry is dropped
            var removed = false
            for (item in current) {
                // Matches by equals. If the listener is absent, the registry receives an equal
                // copy of the old list.
                if (!removed && item == l) {
                    removed = true
                } else {
                    remaining.add(item)
                }
            }
            ListenerRegistry.listeners = remaining
        }
    }

    override fun onApplyInsets(view: View?, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
        val controller = target as InsetsDispatcher
        val callbacks = controller.callbacks
        val insets = windowInsets.impl
        val newSystem = InsetValues.combine(insets.getInsets(519), insets.getInsets(64))
        val newCutout = InsetValues.combine(insets.getInsetsIgnoringVisibility(519), insets.getInsetsIgnoringVisibility(64))
        // Callbacks run only when either combined value differs from the cache, and the cache is
        // updated first, so a repeat of identical insets notifies nobody.
        if (newSystem != controller.systemInsets || newCutout != controller.ignoringVisibilityInsets) {
            controller.systemInsets = newSystem
            controller.ignoringVisibilityInsets = newCutout

            // Walks from the last callback to the first, so the most recently added one is
            // notified first.
            for (i in callbacks.size - 1 downTo 0) {
                val callback = callbacks[i] as InsetsCallback
                callback.insets = newSystem
                callback.insetsIgnoringVisibility = newCutout
                callback.onInsetsChanged()
            }
        }
        // The incoming insets are returned unchanged, so this listener consumes nothing.
        return windowInsets
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            27 -> (listener as MetricsCollector).pendingError = target as PlaybackError
            22 -> (listener as PlayerListener).onCaptions(target as CaptionGroup)
            20 -> (listener as PlayerListener).onPlaybackSettingsChanged(target as PlaybackSettings)
            21 -> (listener as PlayerListener).onTrackInfoChanged(target as TrackInfo)
            // Reads the player's settings at call time instead of a value captured at
            // construction.
            23 -> (listener as PlayerListener).onPlaybackSettingsChanged((target as PlayerHolder).player.playbackSettings)
            24 -> (listener as PlayerListener).onPlayerMetadata(target as PlayerMetadata)
            else -> {
                val stats = target as DecoderStats
                val collector = listener as MetricsCollector
                // Adds rather than assigns, so counts accumulate across repeated dispatches to the
                // same collector.
                collector.droppedFrames += stats.droppedBuffers
                collector.playedFrames += stats.renderedBuffers
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val callback = target as ResultCallback
        HiddenActivity.c
        // The result is forwarded as is, including null.
        callback.invoke(result)
    }

    /**
     * Both branches hand the completer to the target for later completion and return a string
     * label that names the operation.
     */
    override fun attach(completer: FutureCompleter?): Any {
        return when (kind) {
            9 -> {
                (target as TextureViewRenderer).frameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            else -> {
                val controller = target as CameraController
                // The completer is passed on through the controller's executor instead of being
                // completed on the calling thread.
                controller.executor.execute(t0_2(19, controller, completer))
                "updateSessionConfigAsync"
            }
        }
    }

    override fun run_2(): Any? = when (kind) {
        0 -> HsmEnclaveClient.f(target as HsmEnclaveClient)
        else -> SenderKeyRecord.q(target as SenderKeyRecord)
    }

    override fun v(value: Any?) {
        (target as StateTracker).update(value)
    }

    override fun run() {
        when (kind) {
            1 -> OnlineBackupValidator.q(target as OnlineBackupValidator)
            else -> WebpSanitizer.a(target as InputStream)
        }
    }

    override fun map(input: Any?): MappedResult {
        // Same cast as kind 5 in apply, but the lambda's result must be a MappedResult here.
        return (target as ActionLambda).invoke(input) as MappedResult
    }
}
