/*
 * Dispatches a family of small callbacks through one invokable object. The integer kind chosen at
 * construction picks a branch, and that branch casts receiver and argument to the types it needs
 * and acts on them. The branches forward key, motion and event input, refresh accessibility bounds
 * after a scroll, and route ICE candidates to the publisher and subscriber transports. They also
 * drive bottom-sheet and anchored-drag state, walk semantics over a node chain and update a
 * layer's shape. Branches share no state with each other; each reads or writes only its own
 * receiver and argument.
 */
package app.call.actions

import android.view.KeyEvent
import android.view.MotionEvent
import sheet.BottomSheetController
import sheet.SheetPosition
import sheet.MatchesSheetPredicate
import sheet.SheetLayoutState
import sheet.SheetCoroutine
import sheet.SheetListeners
import proto.TransportTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.IceCandidate
import kotlin.jvm.internal.Ref
import anchoreddrag.AnchoredDragState
import attachment.NodeAttacher
import boundsutil.BoundsFactory
import collectionops.CollectionOps
import events.EventHandlerNode
import events.EventPayload
import focus.FocusableTarget
import geometry.Bounds
import layout.DelegatingChainNode
import layout.LayerCoordinator
import layout.SemanticsProviderNode
import layout.TreeNode
import layout.TreeNodeUtils
import localdefs.LocalDefinitions
import locals.LocalConsumer
import logging.LogConfig
import app.async.LogLevel
import logtrees.LogTrees
import modifier.ChainNode
import rtc.PeerTransport
import rtc.PublisherObserver
import rtc.SubscriberObserver
import semantics.SemanticsFlags
import semantics.SemanticsSink
import sizeutil.SizeConversions
import vector.NodeStack

/**
 * A receiver or argument of the wrong type for the chosen kind fails with ClassCastException at
 * the cast. Kinds 0, 1, 5, 6, 8 and 10 return their own result; every other branch falls through
 * to Unit.
 */
class MultiActionLambda(val kind: Int, val receiver: Any?, val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when(kind) {
            0 -> return HostView.handleKeyEvent(receiver as HostView, argument as KeyEvent)
            1 -> return HostView.handleMotionEvent(receiver as HostView, argument as MotionEvent)
            2 -> {
                val delegate = argument as SemanticsAccessibilityDelegate
                val observation = receiver as ScrollObservation
                val xAxis = observation.horizontalRange
                val yAxis = observation.verticalRange
                val previousX = observation.oldXValue
                val previousY = observation.oldYValue
                // Each delta is the current range value minus the last recorded value, and a
                // missing axis or missing previous value counts as no movement. Example: a
                // previous value of 10 and a current value of 25 give deltaX 15, so the refresh
                // below runs.
                val deltaX = if (xAxis != null && previousX != null) xAxis.value().toFloat() - previousX.toFloat() else 0f
                val deltaY = if (yAxis != null && previousY != null) yAxis.value().toFloat() - previousY.toFloat() else 0f

                if (deltaX != 0f || deltaY != 0f) {
                    // Converted once because the same id keys both the node lookup and the two
                    // scroll-axis maps below.
                    val scaleGestureId = delegate.toVirtualViewId(observation.nodeId)
                    val scaleNode = delegate.currentNodes().get(delegate.focusedVirtualViewId)
                    if (scaleNode != null) {
                        // Failures while computing bounds are swallowed, so one stale node does
                        // not stop the hovered refresh or the view invalidation.
                        try {
                            delegate.focusedNodeInfo?.let { it.info.setBoundsInScreen(delegate.boundsInScreen(scaleNode)) }
                        } catch (e: IllegalStateException) {}
                    }
                    val translateNode = delegate.currentNodes().get(delegate.hoveredVirtualViewId)
                    if (translateNode != null) {
                        try {
                            delegate.hoveredNodeInfo?.let { it.info.setBoundsInScreen(delegate.boundsInScreen(translateNode)) }
                        } catch (e: IllegalStateException) {}
                    }
                    delegate.view.invalidate()
                    val originalNode = delegate.currentNodes().get(scaleGestureId)
                    if (originalNode != null) {
                        val paragraph = originalNode.semanticsNode?.layoutNode
                        if (paragraph != null) {
                            if (xAxis != null) {
                                delegate.horizontalScrollAxes.put(scaleGestureId, xAxis)
                            }
                            if (yAxis != null) {
                                delegate.verticalScrollAxes.put(scaleGestureId, yAxis)
                            }
                            // Axes are recorded only when the scrolled node still has a layout
                            // node; otherwise nothing is reported for it.
                            delegate.notifySubtreeChanged(paragraph)
                        }
                    }
                }
                // The baseline is updated even when nothing moved, so the next call measures from
                // the current value.
                if (xAxis != null) observation.oldXValue = xAxis.value()
                if (yAxis != null) observation.oldYValue = yAxis.value()
            }
            3 -> {
                val chatBot = receiver as EventHandlerNode
                val extras = argument as EventPayload
                chatBot.onEvent.invoke(extras)
            }
            4 -> {
                val ref = receiver as Ref.ObjectRef<Any?>
                // The result is handed back through the shared reference rather than through the
                // return value.
                ref.element = (argument as FocusableTarget).fetchFocusProperties()
            }
            5 -> {
                // Non-null bounds from the provider win, and the coordinator is consulted only
                // when the provider is absent or yields null.
                val providerExtra = receiver as (() -> Bounds?)?
                if (providerExtra != null) {
                    val existing = providerExtra.invoke()
                    if (existing != null) return existing
                }
                val owner = argument as LayerCoordinator
                val attached = if (owner.tailNode().isAttached) owner else null
                // The bounds start at offset zero and span the measured size; a detached tail node
                // gives null.
                return attached?.let { BoundsFactory.fromOffsetAndSize(0L, SizeConversions.toSize(it.measuredSize)) }
            }
            6 -> {
                val candidate = argument as IceCandidate
                val manager = receiver as PeerTransport
                // Candidates go straight to the connection only when it reports a non-null j() and
                // deferral is off; otherwise they are queued in pendingCandidates. The branch
                // returns the result of whichever add call ran.
                return if (manager.peerConnection.j() != null && !manager.deferCandidates) {
                    manager.peerConnection.addIceCandidate(candidate)
                } else {
                    manager.pendingCandidates.add(candidate)
                }
            }
            7 -> {
                val candidate = receiver as IceCandidate?
                candidate?.let {
                    // Verbose logging runs only when the configured level allows it and at least
                    // one log tree is planted.
                    if (LogLevel.VERBOSE >= LogConfig.level && LogTrees.treeCount() > 0) {
                        it.toString()
                        LogTrees.log()
                    }
                    val signaling = argument as PublisherObserver
                    // A null candidate sends nothing, and non-null candidates are tagged for the
                    // publisher transport.
                    signaling.signalClient.sendIceCandidate(it, TransportTarget.PUBLISHER)
                }
            }
            8 -> {
                val callback = (receiver as SubscriberObserver).onDataChannel
                if (callback != null) {
                    callback.invoke(argument as DataChannel)
                    // Unit tells the caller that a data-channel callback handled the channel, and
                    // null tells it that none was set.
                    return Unit
                }
                return null
            }
            9 -> {
                val candidate = argument as IceCandidate
                if (LogLevel.VERBOSE >= LogConfig.level && LogTrees.treeCount() > 0) {
                    candidate.toString()
                    LogTrees.log()
                }
                val handler = receiver as SubscriberObserver
                // This uses the same logging gate as kind 7, but the candidate is non-null by cast
                // and is tagged for the subscriber transport.
                handler.signalClient.sendIceCandidate(candidate, TransportTarget.SUBSCRIBER)
            }
            10 -> {
                val sheet = receiver as BottomSheetController
                // The coroutine is launched only if the anchors accept PartiallyExpanded, and true
                // is returned either way.
                if (sheet.anchors.confirmValueChange.invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                    (argument as CoroutineScope).launch(block = SheetCoroutine(sheet, null, 5))
                }
                return true
            }
            11 -> {
                val sheet = receiver as SheetLayoutState
                val extras = argument as SheetListeners
                // Nothing happens when this state is already the current one. Otherwise listeners
                // are filtered in place and the restart scope, if any, is invalidated through its
                // owner.
                if (sheet != extras.currentState) {
                    CollectionOps.filterInPlace(extras.listeners, MatchesSheetPredicate(sheet, 1))
                    val restartScope = extras.restartScope
                    if (restartScope != null) {
                        restartScope.owner?.invalidate(restartScope, null)
                    }
                }
            }
            12 -> {
                val buttonsState = receiver as AnchoredDragState
                val slider = buttonsState.dragScope
                val progress = buttonsState.anchors().positionOf(argument)
                // A NaN position skips the snap, but the current value is still set to the
                // argument below.
                if (!progress.isNaN()) {
                    val state = slider.state
                    state.offsetState.setFloatValue(progress)
                    state.velocityState.setFloatValue(0f)
                    buttonsState.setDragTarget(null)
                }
                buttonsState.setCurrentValue(argument)
            }
            13 -> {
                val coordinator = receiver as NodeAttacher
                coordinator.attach(argument as ChainNode)
            }
            14 -> {
                val owner = receiver as TreeNode
                val focusInfo = argument as Ref.ObjectRef<Any?>
                // The whole walk is skipped unless the head's aggregate kind set has bit 8.
                val shouldComputeState = (owner.nodes.head as ChainNode).aggregateChildKindSet and 8 != 0
                if (shouldComputeState) {
                    // Walks from the tail toward the head through parent links, descending only
                    // into nodes whose own kind set has bit 8.
                    var node: ChainNode? = owner.nodes.tail
                    while (node != null) {
                        if (node.kindSet and 8 != 0) {
                            var deeper: ChainNode? = node
                            var previous: NodeStack? = null
                            while (deeper != null) {
                                if (deeper is SemanticsProviderNode) {
                                    // A merging provider replaces the collected element with fresh
                                    // SemanticsFlags marked as merging, which discards whatever
                                    // earlier providers wrote.
                                    if (deeper.mergesDescendants()) {
                                        focusInfo.element = SemanticsFlags().also { it.isMergingDescendants = true }
                                    }
                                    if (deeper.clearsSemantics()) {
                                        (focusInfo.element as SemanticsFlags).isClearing = true
                                    }
                                    deeper.applySemantics(focusInfo.element as SemanticsSink)
                                } else if (deeper.kindSet and 8 != 0 && deeper is DelegatingChainNode) {
                                    var child: ChainNode? = deeper.delegate
                                    var matches = 0
                                    while (child != null) {
                                        if (child.kindSet and 8 != 0) {
                                            if (++matches == 1) {
                                                deeper = child
                                            } else {
                                                if (previous == null) {
                                                    previous = NodeStack(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (deeper != null) {
                                                    previous.add(deeper)
                                                    deeper = null
                                                }
                                                previous.add(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    if (matches == 1) continue
                                }
                                // This is reached after a provider, a non-matching node or a
                                // fan-out, and the inner loop ends when pop yields null.
                                deeper = TreeNodeUtils.pop(previous)
                            }
                        }
                        node = node.parent
                    }
                }
            }
            15 -> {
                val owner = argument as LayerCoordinator
                val selector = receiver as (Any?) -> Any?
                val global = LayerCoordinator.sharedLayerScope
                selector.invoke(global)
                // The shape is compared by identity and the clip by equality, and both are stored
                // when either differs.
                val density = owner.lastShape !== global.shape
                val fontScale = owner.lastClip != global.clip

                if (density || fontScale) {
                    owner.lastShape = global.shape
                    owner.lastClip = global.clip
                    // Invalidation needs an earlier preparation plus either a clip change or a
                    // shape change while clipping is on. Example: on the first call layerPrepared
                    // is false, so nothing is invalidated even though the shape and clip are
                    // recorded.
                    if (owner.layerPrepared && (fontScale || density && global.clip)) {
                        owner.treeNode.invalidateLayer()
                    }
                }
                owner.layerPrepared = true
                // The outline is rebuilt on every call, after the selector has updated the shared
                // scope.
                global.outline = global.shape.createOutline(global.size, global.layoutDirection, global.layerDensity)
            }
            else -> {
                (receiver as Ref.ObjectRef<Any?>).element = TreeNodeUtils.readLocal(argument as LocalConsumer, LocalDefinitions.key)
            }
        }
        return Unit
    }
}
