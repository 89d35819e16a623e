package ch

import androidx.compose.runtime.State

/**
 * The call button of the chat header (showCallContent, app.chat.ui), given whether the call is a
 * video call: in a group chat ([isGroup] holds true) it starts the group call of [chatId] through
 * [onGroupCall], otherwise the one-to-one call through [onCallClick].
 */
class o_2(
    private val onGroupCall: (String, Boolean) -> Unit,
    private val chatId: String,
    private val onCallClick: (Boolean) -> Unit,
    private val isGroup: State<Boolean>
) : oj.c_2 {
    override fun invoke(arg: Any?): Any? {
        val isVideo = arg as Boolean
        if (isGroup.value) onGroupCall(chatId, isVideo) else onCallClick(isVideo)
        return Unit
    }
}
