package app.chat4

import com.cyvofen.govchat.core.model.ChatMessageUI
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Messages inserted locally. ChatViewModel reloads the open chat's history on each event and also
 * appends the inserted message itself when its messageId is not listed yet. MessageRepository
 * emits each message the user sends (sendChatMessage) once its row is stored.
 */
object MessageInsertBus {
    internal val _events = MutableSharedFlow<ChatMessageUI>(extraBufferCapacity = 64)
    val events: SharedFlow<ChatMessageUI> = _events.asSharedFlow()
}
