package app.call.actions

import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import com.cyvofen.govchat.core.model.SignalType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.webrtc.session.RenegotiationCoroutine
import app.webrtc.session.WebRtcSessionManager
import app.messaging.WebSocketManager2
import app.call2.CallViewModel
import checks.InternalChecks
import connection.ConnectionController
import contentcapture.ContentCaptureSessionWrapper
import focus.FocusEventListenerNode
import focus.FocusInvalidator
import focus.FocusStatus
import focus.FocusableTarget
import focusable.FocusableNode
import layout.TreeNode
import layout.TreeNodeUtils
import loading.LoadViewModel
import loadwork.LoadCoroutine
import modifier.ChainNode
import platformapi29.ViewApi29
import platformapi30.ViewApi30
import providers.DeferredValue
import transport.TransportChannel

/**
 * Each kind expects its own receiver type, and a mismatched receiver throws ClassCastException on
 * the cast. Kinds 0, 1 and the fallback return a value; all others return Unit.
 */
class CallControlAction(val kind: Int, val receiver: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when(kind) {
            0 -> {
                val view = receiver as View
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ViewApi30.prepareContentCapture(view)
                // Below Q, or when the view has no session, this yields null.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ViewApi29.contentCaptureSession(view)?.let { ContentCaptureSessionWrapper(it, view) } else null
            }
            1 -> return FocusableTarget.resolve((receiver as FocusableNode).focusTarget)
            2 -> {
                val vm = receiver as CallViewModel
                // The state flips first and the session reads the new value. Without a session,
                // only the UI state changes.
                vm.mutableUiState.update {
                    it.copy(isMuted = !it.isMuted)
                }

                vm.webRtcSession?.let { session ->
                    val shouldMute = vm.mutableUiState.value.isMuted
                    val enabled = !shouldMute
                    val manager = session as WebRtcSessionManager
                    // The track is enabled exactly when not muted. A null track is skipped.
                    manager.localAudioTrack?.setEnabled(enabled)
                    val handler = manager.audioHandler
                    // A failure to mute the system microphone is swallowed, and the track and UI
                    // state keep the toggle.
                    try {
                        handler.audioManager.setMicrophoneMute(shouldMute)
                    } catch (e: Exception) {}
                }
            }
            3 -> {
                val vm = receiver as CallViewModel
                vm.mutableUiState.update { it.copy(isLocalVideoEnabled = !it.isLocalVideoEnabled) }
                vm.webRtcSession?.let { session ->
                    val nextRequested = vm.mutableUiState.value.isLocalVideoEnabled
                    val manager = session as WebRtcSessionManager
                    // An unchanged request does nothing: no capture change, no signal and no
                    // renegotiation.
                    if (manager.videoRequested != nextRequested) {
                        manager.videoRequested = nextRequested
                        manager.updateVideoCapture(nextRequested)
                        manager.targetId?.let {
                            // Reading the lateinit client fails fast when signaling was never set up.
                            manager.signalingClient
                            // A blank target id skips the camera signal, but renegotiation below
                            // still runs.
                            if (!it.isBlank())
                                // The payload is the text "true" or "false".
                                WebSocketManager2.sendSignal(it, SignalType.CAMERA_STATE.value, nextRequested.toString(), false)
                        }
                        // Renegotiation runs on the session scope and is not awaited here.
                        manager.scope.launch(block = RenegotiationCoroutine(manager, nextRequested, null))
                    }
                }
            }
            4 -> {
                val vm = receiver as CallViewModel
                vm.mutableUiState.update { it.copy(isSpeakerOn = !it.isSpeakerOn) }
                vm.webRtcSession?.let { session ->
                    val speakerRequested = vm.mutableUiState.value.isSpeakerOn
                    val handler = (session as WebRtcSessionManager).audioHandler
                    handler.setSpeakerRequested(speakerRequested)
                }
            }
            5 -> {
                val invalidator = receiver as FocusInvalidator
                val pendingTargets = invalidator.focusTargetNodes
                val pendingEvents = invalidator.focusEventNodes
                val owner = invalidator.focusController
                val active = owner.activeFocusTarget()
                // With no active target, every pending listener is told Inactive.
                if (active == null) {
                    // Walk the occupied slots of the packed set and mark every pending listener inactive.
                    val elements = pendingEvents.elements
                    val metadata = pendingEvents.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // Every group but the last reads 8 slots, and the last reads 7.
                                // With index 2 and lastIndex 2, the inverse of 0 is -1, which
                                // shifted right by 31 gives 1, so count is 8 - 1 = 7.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    // A slot byte with its high bit clear holds an element, and
                                    // the other bytes are passed over.
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + offset] as FocusEventListenerNode).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                // Only the last group yields a count of 7, so this ends the walk
                                // after that group.
                                if (count != 8) break
                            }
                            if (index == lastIndex) break
                            index++
                        }
                    }
                } else if (active.isAttached) {
                    // The active target is re-invalidated only when it was itself queued.
                    if (pendingTargets.contains(active)) {
                        active.invalidateFocus()
                    }
                    val activeState = active.focusState
                    if (!active.node.isAttached) {
                        InternalChecks.fail("visitAncestors called on an unattached node")
                    }
                    var current: ChainNode? = active.node
                    var treeNode: TreeNode? = TreeNodeUtils.requireTreeNode(active)
                    // Counting runs upward from the active target. Listeners reached before a
                    // second counted node get the target's own state, and listeners past it get
                    // ActiveParent.
                    var targetCount = 0
                    while (treeNode != null) {
                        // A tree node whose aggregate has none of these bits is skipped whole, and
                        // the walk resumes at the parent's tail.
                        if ((treeNode.nodes.head as ChainNode).aggregateChildKindSet and 0x1400 != 0) {
                            while (current != null) {
                                val kinds = current.kindSet
                                if (kinds and 0x1400 != 0) {
                                    if (kinds and 0x400 != 0) {
                                        targetCount++
                                    }
                                    if (current is FocusEventListenerNode && pendingEvents.contains(current)) {
                                        if (targetCount <= 1) {
                                            current.onFocusEvent(activeState)
                                        } else {
                                            current.onFocusEvent(FocusStatus.ActiveParent)
                                        }
                                        // Delivered listeners leave the pending set, so the sweep
                                        // below does not also mark them Inactive.
                                        pendingEvents.remove(current)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        treeNode = treeNode.findParent()
                        current = treeNode?.nodes?.tail
                    }
                    // Listeners not reached from the active target lose focus.
                    val elements = pendingEvents.elements
                    val metadata = pendingEvents.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + offset] as FocusEventListenerNode).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (index == lastIndex) break
                            index++
                        }
                    }
                }
                // This is queried again because the listener callbacks above may change the focus.
                if (owner.activeFocusTarget() == null || owner.rootFocusNode.focusState == FocusStatus.Inactive) {
                    owner.resetFocus()
                }
                pendingTargets.clear()
                pendingEvents.clear()
                // This flag is cleared only after both queues are emptied, so a later change
                // schedules a fresh pass.
                invalidator.isInvalidationScheduled = false
            }
            6 -> {
                val vm = receiver as LoadViewModel
                val state = vm.state.value
                // The flag is set before launching, so a second call during a load does not start
                // another.
                if (!state.isLoading) {
                    vm.state.update { currentState ->
                        currentState.copy(isLoading = true)
                    }
                    vm.viewModelScope.launch(Dispatchers.IO, block = LoadCoroutine(vm, null))
                }
            }
            7 -> {
                val holder = receiver as ConnectionController
                // The scope is cancelled before the stop and the transport close.
                holder.coroutineScope.cancel()
                holder.stop()
                val manager = holder.connectionManager
                (manager.transport as TransportChannel).close()
            }
            else -> {
                return (receiver as DeferredValue).compute()
            }
        }
        return Unit
    }
}
