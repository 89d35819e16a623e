/*
 * Handles drags for a node and reports drag start and stop. User input runs through
 * inputController's controller with user-input priority, and the drag block receives
 * inputController itself. Start and stop notices go out as coroutines on the node's scope, but
 * only while enabled and while the callbacks differ from the l0_2 values.
 */
package app.callflow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Drag handling node: runs drags through [inputController] with user-input priority and
 * reports drag start and stop through [onScroll] and [onPreFling].
 */
class ChatScrollState(
    canDrag: (Any?) -> Boolean,
    enabled: Boolean,
    interactionSource: f1.i?,
    orientation: Orientation,
) : ParticipantDTO(canDrag, enabled, interactionSource, orientation) {

    var scrollEnabled: Boolean = false
    /**
     * The lateinit fields must be assigned before any handler runs, or reading them throws.
     */
    lateinit var inputController: e0.y0_2
    lateinit var orientation: Orientation
    var pendingClose: Boolean = false
    lateinit var onScroll: suspend (CoroutineScope, f3.b_2) -> Unit
    lateinit var onPreFling: suspend (CoroutineScope, u_2) -> Unit

    override suspend fun handleUserInput(forEachDelta: suspend (Any?) -> Unit) {
        val state = inputController
        val dragBlock: suspend (Any?) -> Unit = { dragScope -> forEachDelta(dragScope) }
        (state.c as i2.p_2).a(b1.t1_2.UserInput) { dragBlock(state) }
    }

    /**
     * The answer depends only on pendingClose.
     */
    override fun canScroll(): Boolean = this.pendingClose

    override fun notifyFlingOffset(startPosition: Long) {
        if (enabled && onScroll != l0_2.a) {
            // UNDISPATCHED runs the body at once on the caller's thread until its first
            // suspension.
            scope().launch(start = CoroutineStart.UNDISPATCHED) {
                MessageSender(this@ChatScrollState, startPosition).run(this)
            }
        }
    }

    override fun notifyScrollChange(event: u_2) {
        if (enabled && onPreFling != l0_2.b) {
            scope().launch(start = CoroutineStart.UNDISPATCHED) {
                onPreFling(this, event)
            }
        }
    }
}
