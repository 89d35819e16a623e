package typing

import kotlinx.coroutines.flow.MutableStateFlow

/** Which chats (by id) show the other side typing; the contact profile reads it, a missing id counts as not typing. */
object TypingStatusStore {
    @JvmField
    val typingStates: MutableStateFlow<Map<String, Boolean>> = MutableStateFlow(emptyMap())
}
