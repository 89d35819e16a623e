/*
 * A single Runnable that picks one of many small jobs by the integer kind and takes up to three
 * untyped arguments, which run() casts back to the types that branch expects. The jobs include
 * finishing and starting scheduled work under the scheduler's lock, cancelling work by name,
 * scheduling transport events, camera, surface and recording setup, playback queue updates, emoji
 * font loading, audio track release and listener removal. Callers must pass arguments in the order
 * and types the chosen kind casts to, because a mismatch only fails with ClassCastException when
 * run() executes. Kind 1 builds a kind 0 instance and registers it as the listener of the worker
 * future it launches.
 */
package app.dispatch

import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.media.AudioTrack
import android.os.Handler
import android.util.ArrayMap
import android.util.Pair
import android.view.Surface
import android.view.SurfaceView
import androidx.work.impl.WorkDatabase
import audio.AudioTrackReleaser
import backends.EventBackend
import callbacks.ScheduleCallback
import camera.CaptureCallback
import camera.LiveDataObserver
import camera.ObservableLiveData
import cancel.WorkCanceller
import collect.ItemList
import collect.ItemListBuilder
import com.google.android.gms.tasks.TaskCompletionSource
import com.yubico.yubikit.android.transport.nfc.NfcYubiKeyDevice
import com.yubico.yubikit.android.transport.usb.UsbYubiKeyDevice
import com.yubico.yubikit.core.util.Callback
import common.AppLog
import common.CoroutineFutures
import common.DeferredTask
import common.EntryHandler
import compat.FontProviders
import db.DbQueries
import emoji.EmojiLoader
import events.TransportContext
import events.TransportEvent
import fonts.FontMetadataLoader
import fonts.LoadCallback
import fonts.MetadataLoader
import futures.Completer
import futures.SafeFuture
import holders.ValueHolder
import intents.IntentHandlerService
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.Job
import listeners.ListenerManager
import logging.Logs
import pipeline.PipelineController
import pipeline.PipelineEntry
import playback.ListenerRelay
import playback.PlaybackTask
import playback.PlayerImpl
import player.TimelinePeriod
import preview.SurfaceViewPreview
import recorder.RecorderController
import registry.Subscription
import runnables.SimpleTask
import app.tasks2.BackgroundTaskRunner
import sessions.SessionCallbackWrapper
import sink.ReleaseListener
import source.MediaEvent
import source.MediaPeriodKey
import statements.QueryStatement
import store.EventStore
import support.CameraController
import support.LoaderCallback
import support.Origin
import support.PeriodQueueTracker
import surface.SurfaceConfig
import surface.SurfaceRequest
import tasks.DispatchRunnable
import toolbar.ActionModeCallback
import toolbar.FloatingToolbar
import toolbar.ToolbarCallback
import toolbar.ToolbarSession
import video.VideoSurfaceBinder
import worker.WorkerWrapperBuilder
import workids.WorkIds
import workspec.WorkSpecEntry

/**
 * Instances hold no state besides the four final fields, and only run() and releaseAudioTrack read
 * them.
 */
class TaskRunnable : Runnable {

    /**
     * Values 0 to 21 have their own branch in run(). Any other value falls into the else branch,
     * which removes a subscription from a listener list.
     */
    @JvmField
    val kind: Int
    /**
     * The meaning and type of first, second and third depend entirely on kind. Any of them may be
     * null where that branch uses a nullable cast.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        // The general constructor stores the arguments in the same order they are passed, so
        // callers choose the kind explicitly.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * A branch that returns early only leaves run(), and at most one branch runs per call.
     */
    override fun run() {
        when (kind) {
            // Completion listener for a worker future, created and registered by kind 1.
            0 -> {
                val scheduler = first as Scheduler
                val future = second as SafeFuture
                val workerWrapper = third as WorkerWrapper
                // success starts as true, so when get() is interrupted or throws
                // ExecutionException the listeners below receive true.
                var success = true
                try {
                    // Kind 1 attaches this instance through addListener, so it is expected to run
                    // after the future has finished.
                    success = future.delegate.get() as Boolean
                } catch (_: InterruptedException) {
                } catch (_: ExecutionException) {
                }
                // Holding scheduler.lock here also makes this wait until kind 1 has finished
                // registering the worker and token set.
                synchronized(scheduler.lock) {
                    val id = WorkIds.generationalIdOf(workerWrapper.workSpec)
                    val workSpecId = id.workSpecId
                    // The entry is removed only if it still refers to this same wrapper. A
                    // different wrapper stored later under the same workSpecId is left in place.
                    if (scheduler.getWorker(workSpecId) == workerWrapper) {
                        scheduler.removeWorker(workSpecId)
                    }
                    AppLog.get()
                    // Listeners are called while the lock is still held, in the order the
                    // collection iterates.
                    for (listener in scheduler.executionListeners) {
                        listener.onExecuted(id, success)
                    }
                }
            }

            // Starts work for a StartStopToken, unless the same generation is already running or
            // the stored WorkSpec does not match.
            1 -> {
                val holder = first as ValueHolder
                val token = second as StartStopToken
                val scheduler = holder.value as Scheduler
                val id = token.id
                val workSpecId = id.workSpecId
                val results = ArrayList<String>()
                // The WorkSpec is read inside a database transaction. The results list is filled
                // by the callable and later handed to the worker builder.
                val workSpec = scheduler.database.runInTransaction(
                    SchedulerCallable(scheduler, results, workSpecId, 0)
                ) as WorkSpecEntry?
                if (workSpec == null) {
                    // A missing WorkSpec is logged and reported by posting a kind 3
                    // DispatchRunnable with the id on the main executor.
                    AppLog.get().warning(Scheduler.TAG, "Didn't find WorkSpec for id $id")
                    scheduler.taskExecutor.mainExecutor.execute(DispatchRunnable(3, scheduler, id))
                } else {
                    synchronized(scheduler.lock) {
                        // The inner synchronized on the same lock is reentrant on the JVM, so it
                        // cannot deadlock against the outer block.
                        val running = synchronized(scheduler.lock) {
                            scheduler.getWorker(workSpecId) != null
                        }
                        if (running) {
                            // The !! relies on a token set existing whenever a worker is
                            // registered, because both are stored together further down in this
                            // branch.
                            val set = scheduler.tokens[workSpecId]!!
                            // Same generation already running: only record the token
                            if (set.iterator().next().id.generation == id.generation) {
                                // For example, if generation 2 is running and the token is also
                                // generation 2, the token is only added to the set. A generation 3
                                // token instead gets a kind 3 dispatch.
                                set.add(token)
                                AppLog.get()
                                id.toString()
                            } else {
                                scheduler.taskExecutor.mainExecutor.execute(DispatchRunnable(3, scheduler, id))
                            }
                            // This return leaves run() after either outcome, so a running worker
                            // is never started twice.
                            return
                        }
                        // The stored spec must match the token's generation. For example, spec
                        // generation 4 against token generation 3 is dispatched as kind 3 and
                        // nothing is started.
                        if (workSpec.generation != id.generation) {
                            scheduler.taskExecutor.mainExecutor.execute(DispatchRunnable(3, scheduler, id))
                            return
                        }
                        val builder = WorkerWrapperBuilder(
                            scheduler.context,
                            scheduler.configuration,
                            scheduler.taskExecutor,
                            scheduler,
                            scheduler.database,
                            workSpec,
                            results
                        )
                        val wrapper = WorkerWrapper(builder)
                        // The run block is launched on the task executor's dispatcher, with a
                        // fresh Job added to the coroutine context.
                        val launched = CoroutineFutures.launchFuture(
                            wrapper.taskExecutor.dispatcher.plus(Job()),
                            WorkerRunBlock(wrapper, null, 1)
                        )
                        // This kind 0 instance performs the cleanup and notification once the
                        // launched future completes.
                        val listener = TaskRunnable(scheduler, launched, wrapper, 0)
                        val mainExecutor = scheduler.taskExecutor.mainExecutor
                        launched.delegate.addListener(listener, mainExecutor)
                        // The worker and a one-element token set are stored while the lock is
                        // held, so the kind 0 listener cannot see the map before both are in
                        // place.
                        scheduler.workers[workSpecId] = wrapper
                        val hashSet = HashSet<StartStopToken>()
                        hashSet.add(token)
                        scheduler.tokens[workSpecId] = hashSet
                    }
                    AppLog.get()
                    id.toString()
                }
            }

            // Passes the three arguments on unchanged, cast to the device, a Class and a Callback.
            2 -> NfcYubiKeyDevice.a(first as NfcYubiKeyDevice?, second as Class<*>?, third as Callback<*>?)

            3 -> UsbYubiKeyDevice.D(first as UsbYubiKeyDevice?, second as Class<*>?, third as Callback<*>?)

            // oldObserver is passed to i only when it is non-null, while newObserver is always
            // passed to f, even when null.
            4 -> {
                val observable = first as ObservableLiveData
                val oldObserver = second as LiveDataObserver?
                val newObserver = third as LiveDataObserver?
                val liveData = observable.liveData
                if (oldObserver != null) {
                    liveData.i(oldObserver)
                }
                liveData.f(newObserver)
            }

            5 -> {
                // The finally block always completes the TaskCompletionSource with a null result,
                // even if handleIntent throws. The exception still propagates out of run().
                val service = first as IntentHandlerService
                val intent = second as Intent?
                val completion = third as TaskCompletionSource<Void?>
                try {
                    service.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }

            // Ids are fetched with QueryStatement(name, 10), and each one is cancelled through the
            // engine, which may be null. An empty result cancels nothing.
            6 -> {
                val database = first as WorkDatabase
                val name = second as String
                val engine = third as WorkEngine?
                val dao = database.v()
                val ids = DbQueries.performQuery(dao.database, true, false, QueryStatement(name, 10)) as List<String>
                for (id in ids) {
                    WorkCanceller.cancel(engine, id)
                }
            }

            // Schedules a transport event through the backend registered under the context's
            // backend name.
            7 -> {
                val runner = first as BackgroundTaskRunner
                val context = second as TransportContext
                val backendName = context.backendName
                val event = third as TransportEvent?
                val logger = BackgroundTaskRunner.LOGGER
                try {
                    val backend = runner.backendRegistry.get(backendName)
                    // When no backend is registered under the name, only a warning is logged and
                    // nothing is scheduled.
                    if (backend == null) {
                        val error = "Transport backend '$backendName' is not registered"
                        logger.warning(error)
                        IllegalArgumentException(error)
                    } else {
                        val decorated = (backend as EventBackend).decorate(event)
                        val guard = runner.guard
                        // The decorated event is handed to the store's critical section as a kind
                        // 14 DeferredTask, together with the runner and context.
                        val task = DeferredTask(runner, context, decorated, 14)
                        (guard as EventStore).runCriticalSection(task)
                    }
                } catch (e: Exception) {
                    // Any Exception from lookup, decoration or the critical section is logged
                    // here, so this branch never throws one out of run().
                    logger.warning("Error scheduling event ${e.message}")
                }
            }

            // isActive is read when run() executes, not at construction, and exactly one of the
            // two runnables is run.
            8 -> {
                val controller = first as PipelineController
                val onTrue = second as Runnable
                val onFalse = third as Runnable
                if (controller.isActive) {
                    onTrue.run()
                } else {
                    onFalse.run()
                }
            }

            // Submits the config to the controller's target. The completer gets null on success or
            // the RuntimeException on failure.
            9 -> {
                val controller = first as PipelineController
                val config = second as SurfaceConfig?
                val map: Map<*, *> = Collections.EMPTY_MAP
                val completer = third as Completer
                try {
                    controller.target.submit(config)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            // Forwards the entry and map entry unchanged to the handler.
            10 -> (first as EntryHandler).handle(second as PipelineEntry?, third as Map.Entry<*, *>?)

            // Same submit-and-complete pattern as kind 9, but for a RecorderController.
            11 -> {
                val controller = first as RecorderController
                val config = second as SurfaceConfig?
                val map: Map<*, *> = Collections.EMPTY_MAP
                val completer = third as Completer
                try {
                    controller.target.submit(config)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }

            // Same runtime choice as kind 8, based on the recorder controller's isActive.
            12 -> {
                val controller = first as RecorderController
                val onTrue = second as Runnable
                val onFalse = third as Runnable
                if (controller.isActive) {
                    onTrue.run()
                } else {
                    onFalse.run()
                }
            }

            // Hands a new SurfaceRequest to the preview's surface callback.
            13 -> {
                val preview = first as SurfaceViewPreview
                val request = second as SurfaceRequest
                val onComplete = third as DeferredTask?
                val callback = preview.surfaceCallback
                val current = callback.request
                // Any request already held is cancelled before it is replaced.
                if (current != null) {
                    Objects.toString(current)
                    Logs.isLoggable(3, "SurfaceViewImpl")
                    callback.request.cancel()
                }
                // A pending cancel is consumed by this one request: the flag is cleared, and the
                // request is cancelled and completed with null instead of being stored.
                if (callback.pendingCancel) {
                    callback.pendingCancel = false
                    request.cancel()
                    request.completer.set(null)
                    return
                } else {
                    callback.request = request
                    callback.onComplete = onComplete
                    // The requested resolution becomes the target size, and completed is reset so
                    // tryComplete re-checks it against the current surface.
                    val size = request.resolution
                    callback.targetSize = size
                    callback.completed = false
                    if (!callback.tryComplete()) {
                        Logs.isLoggable(3, "SurfaceViewImpl")
                        // If the surface cannot complete yet, the holder is asked for the exact
                        // resolution, for example 1920 by 1080, so a later surface change can
                        // complete the request.
                        callback.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                    return
                }
            }

            // Forwards the binder, view and task unchanged.
            14 -> VideoSurfaceBinder.bindSurface(first as VideoSurfaceBinder?, second as SurfaceView?, third as SimpleTask?)

            // Registers a capture callback with its executor. Adding the same callback again
            // leaves one set entry and replaces its executor in the map.
            15 -> {
                val controller = first as CameraController
                val executor = second as Executor?
                val captureCallback = third as CaptureCallback?
                val registry = controller.callbackRegistry
                (registry.callbacks as HashSet<Any?>).add(captureCallback)
                (registry.executors as ArrayMap<Any?, Any?>)[captureCallback] = executor
            }

            16 -> {
                val floatingToolbar = first as FloatingToolbar
                val toolbarCallback = second as ToolbarCallback?
                val session = third as ToolbarSession
                // Type 1 is ActionMode.TYPE_FLOATING, and the resulting mode is stored on the
                // toolbar even when it is null.
                val mode = floatingToolbar.view.startActionMode(ActionModeCallback(toolbarCallback), 1)
                floatingToolbar.actionMode = mode
                // A null mode means the view did not start one, so the session is closed right
                // away.
                if (mode == null) {
                    session.close()
                }
            }

            // Forwards the prepared-surface event to the wrapped callback.
            17 -> {
                val wrapper = first as SessionCallbackWrapper
                val captureSession = second as CameraCaptureSession?
                val surface = third as Surface?
                wrapper.callback.onSurfacePrepared(captureSession, surface)
            }

            // Rebuilds the tracker's period queue from the builder's list and refreshes its
            // timelines.
            18 -> {
                val task = first as PlaybackTask
                val builder = second as ItemListBuilder
                val periodKey = third as MediaPeriodKey?
                val collector = task.collector
                val periods = builder.build()
                val tracker = collector.periodTracker
                val player = collector.player
                tracker.queue = ItemList.copyOf(periods)
                // With periods [A, B] and periodKey B, the playing period becomes A and the
                // reading period B. With an empty list, both keep their previous values.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = periods.get(0) as MediaPeriodKey
                    tracker.readingPeriod = periodKey
                }
                // The current period is only computed when none is set, from the player, the new
                // queue, the playing period and the tracker's period.
                if (tracker.currentPeriod as MediaPeriodKey? == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as ItemList,
                        tracker.playingPeriod as MediaPeriodKey?,
                        tracker.period as TimelinePeriod
                    )
                }
                tracker.updateTimelines((player as PlayerImpl).currentTimeline())
            }

            // The Pair is unpacked into an Int and a MediaPeriodKey, which are passed to the
            // listener with the event.
            19 -> {
                val relay = first as ListenerRelay
                val pair = second as Pair<*, *>
                val event = third as MediaEvent?
                relay.owner.listener.onEvent(
                    pair.first as Int?, pair.second as MediaPeriodKey?, event
                )
            }

            // Loads emoji font metadata on the given executor and reports through the loader
            // callback.
            20 -> {
                val loader = first as EmojiLoader
                val loaderCallback = second as LoaderCallback
                val executor = third as ThreadPoolExecutor
                try {
                    val config = FontProviders.create(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val metadataLoader = config.loader as FontMetadataLoader
                    // The executor is set under the metadata loader's lock before load is called,
                    // so the load is expected to use it.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }
                    (config.loader as MetadataLoader).load(
                        LoadCallback(
                            loaderCallback, executor
                        )
                    )
                } catch (t: Throwable) {
                    // On any failure the callback is told once and the executor is shut down, so
                    // the pool does not stay open after a failed load.
                    loaderCallback.onFailed(t)
                    executor.shutdown()
                }
            }

            21 -> releaseAudioTrack()
            else -> {
                // Removes the first entry equal to the subscription from the manager's list. If
                // none matches, nothing changes.
                val manager = first as ListenerManager
                val origin = second as Origin?
                val subscription = third as Subscription?
                Objects.toString(origin)
                (manager.listeners as MutableList<Any?>).remove(subscription)
            }
        }
    }

    /**
     * Flushes and releases the track, then notifies the listener and updates the shared
     * pending-release count.
     */
    private fun releaseAudioTrack() {
        val audioTrack = first as AudioTrack
        val handler = second as Handler
        val listener = third as ReleaseListener?

        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            // The release listener is posted only while the handler's looper thread is alive.
            // Otherwise it is never called.
            if (handler.getLooper().getThread().isAlive()) {
                handler.post(
                    SimpleTask(listener, 29)
                )
            }
            // The shared executor is shut down once the last pending release finishes
            synchronized(AudioTrackReleaser.LOCK) {
                // With a count of 2, the first release lowers it to 1 and does nothing more, and
                // the second lowers it to 0 and shuts the executor down. The !! requires the
                // executor to still be set when that happens.
                if (--AudioTrackReleaser.pendingReleaseCount == 0) {
                    val executorService = AudioTrackReleaser.releaseExecutor!!
                    executorService.shutdown()
                    // Clearing the field stops it from holding an executor that has already been
                    // shut down.
                    AudioTrackReleaser.releaseExecutor = null
                }
            }
        }
    }

    /**
     * Kind 7 constructor: the runner, context and event fill first, second and third, in the order
     * run() reads them.
     */
    constructor(runner: BackgroundTaskRunner?, context: TransportContext?, callback: ScheduleCallback?, event: TransportEvent?) {
        kind = 7
        first = runner
        second = context
        third = event
    }

    /**
     * Kind 9 constructor: the fields are filled in the order run() casts them, controller first
     * and completer last.
     */
    constructor(controller: PipelineController?, config: SurfaceConfig?, completer: Completer?) {
        kind = 9
        val map: Map<*, *> = Collections.EMPTY_MAP
        first = controller
        second = config
        third = completer
    }

    /**
     * Kind 11 constructor: same field layout as kind 9, but with a RecorderController as first.
     */
    constructor(controller: RecorderController?, config: SurfaceConfig?, completer: Completer?) {
        kind = 11
        val map: Map<*, *> = Collections.EMPTY_MAP
        first = controller
        second = config
        third = completer
    }
}
