package app.chat4

import com.cyvofen.govchat.core.model.ChatMessageUI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Incoming chat messages as they arrive. ChatViewModel appends each one to the open chat's list
 * (once per messageId), and the activity plays the alert for others' messages while in the
 * foreground (MultiBodySuspendLambda, CallEventCollector kind 4). saveReceivedMessage emits each
 * newly stored incoming message.
 */
object MessagePreviewExtractor {
    internal val _incomingMessages = MutableSharedFlow<ChatMessageUI>(extraBufferCapacity = 64)
    val incomingMessages: SharedFlow<ChatMessageUI> = _incomingMessages.asSharedFlow()
}
