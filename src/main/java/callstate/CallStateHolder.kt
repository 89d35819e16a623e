package callstate

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether a call is running and which chat it belongs to, read by the chat screen
 * (app.chat.ui.showCallContent) to offer joining a group call only outside a call and to mark the
 * chat whose call is running. Nothing in the present code writes these yet, so they stay at "no
 * call".
 */
object CallStateHolder {
    val isInCall = MutableStateFlow(false)
    val currentCallChatId = MutableStateFlow<String?>(null)
}
