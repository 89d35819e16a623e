// Library copies split from src/main/java/app/callflow/MessageSender.kt: kind 0 (Compose foundation's DraggableNode.onDragStarted coroutine body, launched by ChatScrollState, itself a copy of DraggableNode); the real library does this work, so they are not built. No app code constructs these kinds.
package app.callflow

import kotlinx.coroutines.CoroutineScope

// These members and the arm stood in class MessageSender(kind, delayMillis, state, payload);
// the arm was in run(scope): `when (kind)`.
private class MessageSenderLibraryCopies(
    private val kind: Int,
    private val delayMillis: Long,
    private var state: Any?,
    private val payload: Any?,
) {
    /**
     * Kind 0 keeps the drag start position in the delayMillis slot and the node in payload.
     */
    constructor(node: ChatScrollState, startPosition: Long) : this(0, startPosition, null, node)

    suspend fun run(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            state = scope
            sendTimed(scope)
        }
        else -> Unit
    }

    /**
     * Hands the drag start position (kept in [delayMillis]) to the node's start callback.
     */
    private suspend fun sendTimed(scope: CoroutineScope) {
        val node = payload as ChatScrollState
        node.onScroll(scope, f3.b_2(delayMillis))
    }
}
