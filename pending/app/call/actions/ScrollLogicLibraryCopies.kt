// Library copies split from src/main/java/app/call/actions/ScrollLogic.kt: every method of class ScrollLogic but
// addMembers and loadList (Compose runtime's global snapshot apply loop; androidx.concurrent future completion;
// WorkManager's worker run with foreground setup and its constraint tracking; Compose foundation's interaction,
// indication, scrollable, draggable and pointer-input internals and snapshotFlow collection; AdServices
// measurement source registration; LiveKit's peer-connection transport and room glue); the real library does
// this work, so they are not built. No app code calls these methods.
package app.call.actions

import android.net.Uri
import android.os.Build
import android.view.InputEvent
import collectors.ForwardingCollector
import collectors.StateReader
import constraints.ConstraintTrackers
import events.EventSource
import foreground.ForegroundHandle
import futures.ResultCompleter
import geometry.Position
import gestures.Axis
import gestures.DragScope
import gestures.DragVelocity
import gestures.DraggableNode
import gestures.GestureHandler
import gestures.PressScope
import gestures.ScrollController
import gestures.ScrollTarget
import gestures.ScrollingNode
import handlers.HandlerBlock
import indication.IndicationAnimation
import indication.IndicationNode
import indication.IndicationTarget
import input.InputNode
import input.InputNodeScope
import input.InputScope
import input.NodeEvent
import input.ScopeClosedException
import interaction.CancelInteraction
import interaction.EndInteraction
import interaction.InteractionHub
import interaction.TrackedInteraction
import io.livekit.android.room.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import livekit.org.webrtc.RTCStatsCollectorCallback
import livekit.org.webrtc.RTCStatsReport
import livekit.org.webrtc.RtpReceiver
import measurement.MeasurementApi
import mutation.MutationBlock
import mutation.MutationPriority
import nodes.NodeUpdates
import pointer.PointerChange
import setup.ForegroundSetup
import sinks.InteractionCollector
import sinks.InteractionTarget
import snapshots.SnapshotKernel
import specs.JobSpec
import state.StateFlows
import state.StateHolder
import store.ValueStore
import tracking.CombinedStateFlow
import tracking.ConstraintListener
import transport.PeerTransport
import transport.TransportBlock
import velocity.VelocityMath
import work.BackgroundWorker
import work.WorkLog
import workers.WorkAwait
import workers.WorkerRunner
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.x_2

// Methods of class ScrollLogic, as they stood in ScrollLogic.kt:
    suspend fun consumeChannel(channel: Channel<Unit>) {
        channel.consumeEach {
            // Each received element clears ApplySignal.sent before the snapshot is checked. The
            // loop ends only when the channel closes or the coroutine is cancelled.
            ApplySignal.sent.set(false)
            // Only advance the global snapshot when it holds pending changes
            val shouldStop = synchronized(SnapshotKernel.lock) {
                // A null modified set counts as empty. The lock is released before
                // advanceGlobalSnapshot runs, so the advance happens outside it.
                SnapshotKernel.globalSnapshot.modified?.isNotEmpty() == true
            }
            if (shouldStop) {
                SnapshotKernel.advanceGlobalSnapshot()
            }
        }
    }

    suspend fun <T> runAndNotify(scope: CoroutineScope, notifier: ResultCompleter, block: suspend CoroutineScope.() -> T) {
        // Exactly one completer method runs. CancellationException is caught before Throwable and
        // maps to setCancelled; any other failure goes to setException. Nothing is rethrown.
        try {
            notifier.set(scope.block())
        } catch (cancelled: CancellationException) {
            notifier.setCancelled()
        } catch (error: Throwable) {
            notifier.setException(error)
        }
    }

    suspend fun handleFlowStarted(handle: InteractionHub, target: EndInteraction, disposable: DisposableHandle?) {
        // The interaction is emitted before the handle is disposed. If emit throws, dispose is
        // skipped.
        handle.emit(target)
        disposable?.dispose()
    }

    suspend fun handleFlowStartedAlt(handle: InteractionHub, target: CancelInteraction, disposable: DisposableHandle?) {
        // This keeps the same emit-then-dispose order as handleFlowStarted, but for a cancel
        // interaction.
        handle.emit(target)
        disposable?.dispose()
    }

    suspend fun collectStateSharing(source: StateHolder, store: ValueStore, scope: CoroutineScope) {
        StateFlows.observe(StateReader(source, 1)).collect(ForwardingCollector(0, store, scope))
    }

    suspend fun runAction(
        owner: WorkerRunner,
        worker: BackgroundWorker,
        handle: ForegroundHandle
    ): Any? {
        val context = owner.context
        val spec = owner.spec
        val executor = owner.taskExecutor
        // Foreground setup runs on the main-thread executor only when the spec needs it and the
        // API is below 31. In every other case the worker starts directly, and the result is
        // whatever WorkAwait.await returns.
        if (spec.needsForeground && Build.VERSION.SDK_INT < 31) {
            withContext(
                executor.mainThreadExecutor.asCoroutineDispatcher(),
                ForegroundSetup(worker, spec, handle, context, null)
            )
        }
        WorkLog.get()
        return WorkAwait.await(worker.startWork(), worker)
    }

    suspend fun runGuarded(owner: ScrollController, scope: ScrollTarget, block: suspend (ScrollTarget) -> Unit) {
        // scrolling is true exactly while block runs. finally resets it even when block throws or
        // is cancelled.
        val state = owner.scrolling
        state.setValue(true)
        try {
            block(scope)
        } finally {
            state.setValue(false)
        }
    }

    suspend fun scrollWithPriority(owner: ScrollController, priority: MutationPriority, block: suspend (ScrollTarget) -> Unit) {
        val mutex = owner.mutex
        val receiver = owner.scrollScope
        // Marks the controller as scrolling for the duration of the block
        val guarded: suspend (ScrollTarget) -> Unit = { target -> runGuarded(owner, target, block) }
        // MutationBlock runs the wrapped block with the given priority, the controller's mutex and
        // its scroll scope. coroutineScope returns only after everything started inside it
        // completes.
        coroutineScope(MutationBlock(priority, mutex, guarded, receiver, null))
    }

    suspend fun dispatchDrag(scope: InputScope, dispatch: GestureHandler, node: DraggableNode) {
        dispatch.invoke(HandlerBlock(8, scope, node))
    }

    suspend fun scrollWithFling(scope: CoroutineScope, owner: DraggableNode, offset: DragVelocity) {
        // The sign factor is -1 when reverseDirection is set and 1 otherwise. After scaling, the
        // vertical axis keeps the y component and any other axis keeps the x component.
        val offsetValue = if (owner.reverseDirection) -1f else 1f
        val delta = VelocityMath.times(offsetValue, offset.packedValue)
        val velocity = if (owner.orientation == Axis.Vertical) VelocityMath.y(delta) else VelocityMath.x(delta)
        owner.onStopped.invoke(scope, velocity)
    }

    suspend fun dispatchRequest(scope: DragScope, dispatch: GestureHandler, action: ScrollingNode) {
        dispatch.invoke(HandlerBlock(9, scope, action))
    }

    suspend fun dispatchStats(scope: ScrollTarget, owner: ScrollingNode, block: suspend (DragScope) -> Unit) {
        // The scroll target is recorded on the node before block runs, and block receives the
        // node's dragScope rather than scope.
        owner.scrollTarget = scope
        block(owner.dragScope)
    }

    suspend fun notifyDelta(owner: PressScope, offset: PointerChange, block: suspend (PressScope, Position) -> Unit) {
        block(owner, Position(offset.position))
    }

    suspend fun joinAndRun(scope: CoroutineScope, job: Job, block: suspend (CoroutineScope) -> Unit) {
        // block starts only after the job has completed. join returns normally even if the job
        // failed, and throws only if this coroutine is cancelled.
        job.join()
        block(scope)
    }

    suspend fun dispatchEvent(event: MeasurementApi, uri: Uri, input: InputEvent) {
        event.manager.registerSource(uri, input)
    }

    suspend fun distinctFilter(spec: JobSpec, source: ConstraintTrackers, target: ConstraintListener) {
        // Only controllers whose hasConstraint accepts spec contribute a tracked flow. Repeated
        // equal values of the combined flow are dropped before forwarding. With no matching
        // controller, the array is empty.
        val selected = source.controllers.filter { controller -> controller.hasConstraint(spec) }.map { controller -> controller.track(spec.constraints) }.toTypedArray()
        val result = CombinedStateFlow(selected, 0).distinctUntilChanged()
        result.collect(ForwardingCollector(2, target, spec))
    }

    suspend fun <T> collectRestoration(scope: CoroutineScope, session: PeerTransport, block: suspend (CoroutineScope) -> T): T? {
        // The closed flag is checked once, before block runs, so a close that happens during block
        // is not seen here.
        if (session.closed.get()) {
            return null
        }
        return block(scope)
    }

    suspend fun reportStats(callback: RTCStatsCollectorCallback, rtp: RtpReceiver, session: PeerTransport?) {
        // Without a session, the callback still gets an empty report with timestamp 0. Because ?:
        // also applies to withConnection's result, a null result from a present session delivers
        // that empty report too.
        session?.withConnection(TransportBlock(rtp, callback, null, 0)) ?: callback.onStatsDelivered(RTCStatsReport(0L, emptyMap()))
    }

    suspend fun withMutex(room: a_2) {
        // The listener is read and invoked while holding room.J, so it cannot overlap another
        // holder of that mutex. Nothing happens if s or its listener is null.
        room.J.withLock {
            room.s?.let { active ->
                active.listener?.invoke(a_2.b(room))
            }
        }
    }

    suspend fun withSession(room: a_2, x: x_2, y: x_2): Unit? {
        // This returns null when room.t is null, and otherwise returns withConnection's result.
        return room.t?.withConnection(TransportBlock(x, y, null, 1))
    }

    suspend fun runCleanup(state: IndicationNode, registry: TrackedInteraction, scope: IndicationAnimation) {
        val store = state.interactions
        // The interaction is removed and a redraw is requested in finally, so both happen even if
        // animate throws or is cancelled.
        try {
            scope.animate()
        } finally {
            store.remove(registry)
            NodeUpdates.invalidateDraw(state)
        }
    }

    suspend fun collectFlow(scope: CoroutineScope, handle: InteractionHub, target: IndicationTarget) {
        handle.interactions.collect(ForwardingCollector(4, target, scope))
    }

    suspend fun collectIntoList(scope: CoroutineScope, source: InteractionHub, target: InteractionTarget) {
        // The list starts empty for each call and is reachable only through the collector, so it
        // lasts only as long as this collection.
        val list = mutableListOf<Any?>()
        source.interactions.collect(InteractionCollector(list, scope, target, 0))
    }

    /**
     * Declared Nothing, so it can leave only by throwing, for example on cancellation. This
     * requires events.collect to never return normally.
     */
    suspend fun collectShared(owner: EventSource, target: MutableValue<*>, block: () -> Unit): Nothing {
        owner.events.collect(ForwardingCollector(7, target, block))
    }

    suspend fun invokeAndCancel(block: suspend (Any?) -> Unit, value: Any?, job: CoroutineScope) {
        // The scope is cancelled with ScopeClosedException only after block returns normally. If
        // block throws, no cancel happens here.
        block(value)
        job.cancel(ScopeClosedException())
    }

    suspend fun collectFromSource(scope: CoroutineScope, target: suspend (Any?) -> Unit, block: () -> Any?) {
        StateFlows.observe(block).collect(InteractionCollector(x_2(), scope, target, 1))
    }

    suspend fun invokeWithProps(state: InputNode, block: suspend (InputNodeScope, NodeEvent) -> Unit, value: NodeEvent) {
        // The node's scope is passed first, followed by the event.
        block(state.scope, value)
    }

    suspend fun invokeWithPair(state: InputNode, block: suspend (InputNodeScope, NodeEvent, Any?) -> Unit, pair: Pair<NodeEvent, Any?>) {
        // The pair is unpacked into the block's second and third arguments, with the node's scope
        // passed first.
        block(state.scope, pair.first, pair.second)
    }
