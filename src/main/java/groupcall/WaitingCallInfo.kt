/*
 * Holds a call awaiting an answer. isGroup and targetId are matched against hangup senders.
 */
package groupcall

data class WaitingCallInfo(
    val isGroup: Boolean,
    val targetId: String,
    val displayName: String,
    val callerName: String,
    val isVideo: Boolean,
)
