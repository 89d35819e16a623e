package app.messaging

import com.cyvofen.govchat.core.model.ChatMessageUI
import kotlinx.coroutines.flow.MutableSharedFlow

/** Chat messages made inside the app, outside any repository (MessageSender kind 1 emits system notices here). */
object MessageEvents {
    val messages = MutableSharedFlow<ChatMessageUI>(extraBufferCapacity = 16)
}
