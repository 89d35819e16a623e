/*
 * Three suspend bodies read pointer events from a pointer-await scope, one gesture per call. The
 * press handler keeps a running click count in the shared TapCounter across calls. It compares
 * each down with the previous one by time and distance, then routes the event to mouse or touch
 * selection. The release tracker resets the DragTracker offset on press and fills it only after
 * every pointer lifts. The stylus handler waits for a stylus or eraser to move past the slop
 * before the long-press timeout. It then focuses a node if needed, starts stylus input and
 * consumes the rest of that pointer's moves.
 */
package app.gesture

import checks.Checks
import detect.DownDetection
import detect.TouchSlops
import drag.DragTracker
import focus.FocusableNode
import geometry.PointOffset
import gestures.SelectionGestures
import handles.SelectionDragHandler
import input.PointerInputs
import nodes.ElementNode
import pointer.EventPass
import pointer.PointerAwaitScope
import pointer.PointerChange
import pointer.PointerChanges
import stylus.StylusInputNode
import traversal.DelegatingElementNode
import traversal.NodeTraversal
import vectors.NodeVector

/**
 * Pointer-input coroutine bodies for selection presses, tracking the offset
 * between press and release, and starting stylus input.
 */

/**
 * Await a press, update the tap count and hand the event to the mouse handler
 * or to the first / subsequent touch press handler.
 */
internal suspend fun PointerAwaitScope.handleSelectionPress(
    counter: TapCounter,
    mouseHandler: MouseSelectionHandler,
    dragHandler: SelectionDragHandler,
) {
    val event = SelectionGestures.awaitDown(this)
    val config = counter.viewConfiguration
    val previous = counter.previousChange
    val change = event.changes[0]
    // A press counts as a repeat only if it comes within the double-tap timeout and lies closer
    // than the slop; otherwise the count restarts at 1. For example, with a 300 ms timeout and a
    // slop of 8, a press 200 ms later and 5 px away becomes click 2.
    if (previous != null && change.uptimeMillis - previous.uptimeMillis < config.doubleTapTimeout) {
        // The slop is chosen by the previous pointer's type, not the new one's.
        val slop = TouchSlops.forType(config, previous.type)
        if (PointOffset.distance(PointOffset.minus(previous.position, change.position)) < slop) {
            counter.clicks++
        } else {
            counter.clicks = 1
        }
    } else {
        counter.clicks = 1
    }
    // Kept so the next call can compare its press against this one.
    counter.previousChange = change

    val precise = PointerInputs.isPrecise(event)
    // 0x21: primary button or touch contact
    if (precise && (event.buttons and 0x21) != 0 && event.changes.all { !it.isConsumed }) {
        SelectionGestures.mouseSelection(this, mouseHandler, counter, event)
    } else if (!precise) {
        val clicks = counter.clicks
        // A first press goes to the first-press handler; a click count of 2 or more goes to the
        // other handler together with the count.
        if (clicks == 1) {
            SelectionGestures.touchFirstPress(this, dragHandler, event)
        } else {
            SelectionGestures.touchSubsequentPress(this, dragHandler, event, clicks)
        }
    }
}

/** Reset the offset on press and store the press-to-release offset once all pointers are up. */
internal suspend fun PointerAwaitScope.trackReleaseOffset(tracker: DragTracker) {
    val down = DownDetection.awaitDown(this, false, EventPass.Initial)
    // Readers see a zero offset while the press is in progress.
    tracker.offset.value = PointOffset(0L)
    var up: PointerChange? = null
    // The loop waits for an event in which every change is released. It then takes that event's
    // first change, which need not be the pointer that went down.
    while (up == null) {
        val event = awaitEvent(EventPass.Initial)
        if (event.changes.all { PointerChanges.isReleased(it) }) {
            up = event.changes[0]
        }
    }
    tracker.offset.value = PointOffset(PointOffset.minus(up.position, down.position))
}

/**
 * For stylus or eraser presses that move beyond the touch slop before the
 * long-press timeout, focus the node if needed, start stylus input and consume
 * the rest of the gesture.
 */
internal suspend fun PointerAwaitScope.handleStylusPress(handwriting: StylusInputNode) {
    val down = DownDetection.awaitDown(this, true, EventPass.Initial)
    val type = down.type
    val position = down.position
    // 3 and 4: stylus and eraser pointers
    if (type != 3 && type != 4) return

    // position packs x and y as float bits, size packs width and height as ints
    val x = Float.fromBits((position shr 32).toInt())
    val inBounds = if (x >= 0f && x < (owner.size shr 32).toInt()) {
        val y = Float.fromBits((position and 0xffffffffL).toInt())
        y >= 0f && y < (0xffffffffL and owner.size).toInt()
    } else {
        false
    }
    // An unfocused node watches presses outside its bounds on the Main pass, and all other presses
    // on the Initial pass.
    val pass = if (!handwriting.isFocused && !inBounds) EventPass.Main else EventPass.Initial

    var moved: PointerChange?
    while (true) {
        val event = awaitEvent(pass)
        // Only unconsumed, still-pressed changes of the original pointer are followed.
        moved = event.changes.firstOrNull {
            !it.isConsumed && PointerChanges.sameId(it.id, down.id) && it.pressed
        }
        // The wait ends with no result if that pointer lifts or is consumed, if the long-press
        // timeout is reached, or if the event type is 2.
        if (moved == null ||
            moved.uptimeMillis - down.uptimeMillis >= viewConfiguration.longPressTimeout ||
            event.type == 2
        ) {
            moved = null
            break
        }
        // A move beyond the slop keeps the change and leaves the loop. For example, with a slop of
        // 8, a move of 10 px starts stylus input.
        if (PointOffset.distance(PointOffset.minus(moved.position, down.position)) > viewConfiguration.touchSlop) {
            break
        }
    }
    if (moved == null) return

    if (!handwriting.isFocused) {
        // Focus the first focusable node among this node's delegates, else among its children.
        // 0x400 is the kind bit of focusable nodes.
        var current: ElementNode? = handwriting.node
        var pending: NodeVector? = null
        // This searches the node's own delegate chain first. When current becomes null, it falls
        // back to a depth-first search of the children.
        while (true) {
            if (current == null) {
                if (!handwriting.node.isAttached) {
                    Checks.fail("visitChildren called on an unattached node")
                }
                // The children search uses this vector as a stack with an initial capacity of 16.
                val branches = NodeVector(arrayOfNulls<ElementNode>(16))
                val root = handwriting.node
                val firstChild = root.child
                // With no child link on the root, its children are pushed through addChildren;
                // otherwise the single child is pushed.
                if (firstChild == null) {
                    NodeTraversal.addChildren(branches, root)
                } else {
                    branches.add(firstChild)
                }
                search@ while (true) {
                    var index = branches.size
                    if (index == 0) break
                    index--
                    val popped = branches.removeAt(index)
                    // A subtree with no focusable kind anywhere below is not entered, but its
                    // children are expanded onto the stack.
                    if ((popped.aggregateChildKindSet and 0x400) == 0) {
                        NodeTraversal.addChildren(branches, popped)
                        continue
                    }
                    var branch: ElementNode? = popped
                    // This walks the child chain of the popped node until it reaches the first
                    // node that carries the focusable bit.
                    while (branch != null) {
                        if ((branch.kindSet and 0x400) != 0) {
                            var candidate: ElementNode? = branch
                            var nested: NodeVector? = null
                            while (candidate != null) {
                                if (candidate is FocusableNode) {
                                    FocusableNode.requestFocus(candidate)
                                    break@search
                                }
                                if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingElementNode) {
                                    var delegate = candidate.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (nested == null) {
                                                    nested = NodeVector(arrayOfNulls<ElementNode>(16))
                                                }
                                                if (candidate != null) {
                                                    nested.add(candidate)
                                                    candidate = null
                                                }
                                                nested.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one matching delegate, the loop goes straight
                                    // into it without using the stack.
                                    if (count == 1) continue
                                }
                                candidate = NodeTraversal.pop(nested)
                            }
                            // If that node's delegates held no focusable node, the search moves on
                            // to the next stacked branch.
                            continue@search
                        }
                        branch = branch.child
                    }
                }
                // Reached either after a focus request or once the stack is empty.
                break
            }
            if (current is FocusableNode) {
                FocusableNode.requestFocus(current)
                break
            }
            // The first delegate with the focusable bit becomes current. Each later one is pushed
            // onto the pending stack, after current itself has been pushed.
            if ((current.kindSet and 0x400) != 0 && current is DelegatingElementNode) {
                var delegate = current.delegate
                var count = 0
                while (delegate != null) {
                    if ((delegate.kindSet and 0x400) != 0) {
                        count++
                        if (count == 1) {
                            current = delegate
                        } else {
                            if (pending == null) {
                                pending = NodeVector(arrayOfNulls<ElementNode>(16))
                            }
                            if (current != null) {
                                pending.add(current)
                                current = null
                            }
                            pending.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                if (count == 1) continue
            }
            // This resumes with the next stacked delegate once the current chain yields nothing.
            current = NodeTraversal.pop(pending)
        }
    }

    // The move that crossed the slop is consumed right after stylus input starts.
    handwriting.onStart.invoke()
    moved.consume()
    // Each later change of the same pointer is consumed until it lifts or another handler consumes
    // it.
    while (true) {
        val event = awaitEvent(EventPass.Initial)
        val change = event.changes.firstOrNull {
            !it.isConsumed && PointerChanges.sameId(it.id, down.id) && it.pressed
        } ?: break
        change.consume()
    }
}
