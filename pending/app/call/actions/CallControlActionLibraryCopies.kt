// Library copies split from src/main/java/app/call/actions/CallControlAction.kt: kinds 0, 1, 5 and
// the fallback (0: Compose UI preparing a view's content capture session; 1: Compose focus target
// resolution; 5: Compose focus invalidation delivering focus events; fallback: a Compose deferred
// value's compute); the real library does this work, so they are not built. No app code constructs
// these kinds (CallViewModel builds only kinds 2, 3 and 4).
// The `when` arms below are moved verbatim from CallControlAction.invoke(), where kind and receiver
// are the action's fields. Imports only these kinds used:
import checks.InternalChecks
import contentcapture.ContentCaptureSessionWrapper
import focus.FocusEventListenerNode
import focus.FocusInvalidator
import focus.FocusStatus
import focus.FocusableTarget
import focusable.FocusableNode
import layout.TreeNode
import layout.TreeNodeUtils
import modifier.ChainNode
import platformapi29.ViewApi29
import platformapi30.ViewApi30
import providers.DeferredValue

            /**
             * Kind 0 prepares content capture only on API 30 and above. It returns a wrapper only
             * on API 29 and above when the view has a session. Below 29, or with no session, it
             * returns null.
             */
            0 -> {
                val view = receiver as View
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ViewApi30.prepareContentCapture(view)
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ViewApi29.contentCaptureSession(view)?.let { ContentCaptureSessionWrapper(it, view) } else null
            }
            1 -> return FocusableTarget.resolve((receiver as FocusableNode).focusTarget)
            /**
             * Kind 5 delivers all pending focus events in one pass. It then clears both pending
             * sets and the scheduled flag, so a later invalidation must schedule a new pass. With
             * no active target, every pending listener simply gets Inactive.
             */
            5 -> {
                val invalidator = receiver as FocusInvalidator
                val pendingTargets = invalidator.focusTargetNodes
                val pendingEvents = invalidator.focusEventNodes
                val owner = invalidator.focusController
                val active = owner.activeFocusTarget()
                if (active == null) {
                    // Walk the occupied slots of the packed set and mark every pending listener inactive.
                    val elements = pendingEvents.elements
                    val metadata = pendingEvents.metadata
                    // lastIndex is two below the metadata size, so the final metadata word is
                    // never scanned. A table with fewer than two words skips the loop entirely.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var slot = metadata[index]
                            // A word is skipped only when each of its eight bytes has the high bit
                            // set and the low bit clear. Otherwise, bytes below 128 are occupied
                            // slots, and their elements sit at index*8 + offset.
                            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every word before lastIndex and 7 at lastIndex.
                                // The loop then breaks because count is not 8. For lastIndex 1:
                                // index 0 scans 8 bytes, then index 1 scans 7 and stops.
                                val count = 8 - ((index - lastIndex).inv() ushr 31)
                                for (offset in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(index shl 3) + offset] as FocusEventListenerNode).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    // Shifting right by 8 brings the next slot's byte into the low
                                    // eight bits.
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (index == lastIndex) break
                            index++
                        }
                    }
                } else if (active.isAttached) {
                    if (pendingTargets.contains(active)) {
                        active.invalidateFocus()
                    }
                    val activeState = active.focusState
                    if (!active.node.isAttached) {
                        InternalChecks.fail("visitAncestors called on an unattached node")
                    }
                    var current: ChainNode? = active.node
                    var treeNode: TreeNode? = TreeNodeUtils.requireTreeNode(active)
                    var targetCount = 0
                    while (treeNode != null) {
                        // A tree node's chain is walked only when its head's aggregate has any bit
                        // of 0x1400. Nodes with bit 0x400 raise targetCount. While the count is 0
                        // or 1, a listener gets the active state; from the second counted node
                        // upward it gets ActiveParent.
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
                                        pendingEvents.remove(current)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        // After one tree node's chain is done, the walk resumes at the tail of the
                        // parent tree node. It ends when findParent returns null.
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
                // resetFocus runs when no target is active afterwards or the root ended Inactive,
                // whichever branch ran above.
                if (owner.activeFocusTarget() == null || owner.rootFocusNode.focusState == FocusStatus.Inactive) {
                    owner.resetFocus()
                }
                pendingTargets.clear()
                pendingEvents.clear()
                invalidator.isInvalidationScheduled = false
            }
            else -> {
                // The fallback returns the deferred value's compute result unchanged.
                return (receiver as DeferredValue).compute()
            }
