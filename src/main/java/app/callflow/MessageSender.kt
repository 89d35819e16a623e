package app.callflow

import com.cyvofen.govchat.core.model.ChatMessageUI
import app.messaging.MessageEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.security2.SystemSender

/**
 * One of two deferred coroutine bodies, chosen by [kind]:
 * 1 emits a system chat message, 2 waits [delayMillis] and then runs an action with [state].
 * (Kind 0, a drag-start callback of Compose's draggable node, is in
 * pending/app/callflow/MessageSenderLibraryCopies.kt.)
 */
class MessageSender private constructor(
    private val kind: Int,
    private val delayMillis: Long,
    private var state: Any?,
    private val payload: Any?,
) {

    /**
     * Kind 2 stores the action in payload and its argument in state, which sendAfterDelay later
     * passes to the action.
     */
    constructor(delayMillis: Long, action: suspend (Any?) -> Any?, argument: Any?) :
        this(2, delayMillis, argument, action)

    /**
     * Kind 1 keeps the timestamp in delayMillis and the text in payload; sendNotice stamps the
     * message with it.
     */
    constructor(title: String, text: String, timestamp: Long) : this(1, timestamp, title, text)

    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope): Any? = when (kind) {
        1 -> sendNotice(payload as String)
        else -> sendAfterDelay(payload as suspend (Any?) -> Any?)
    }

    /**
     * Emits a system message with the given text, stamped with [delayMillis].
     */
    private suspend fun sendNotice(text: String) {
        val message = ChatMessageUI(
            senderId = SystemSender.NAME,
            sender = SystemSender.NAME,
            text = text,
            isFromMe = false,
            timestamp = delayMillis,
        )
        MessageEvents.messages.emit(message)
    }

    /**
     * Waits [delayMillis], then runs the action with [state] and returns its result.
     */
    private suspend fun sendAfterDelay(action: suspend (Any?) -> Any?): Any? {
        // A zero or negative delayMillis makes delay return at once, so the action runs without
        // waiting.
        delay(delayMillis)
        return action(state)
    }
}
