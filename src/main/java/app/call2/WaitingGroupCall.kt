/*
 * Immutable record of a group call's id, names and video flag.
 */
package app.call2

data class WaitingGroupCall(
    val groupId: String,
    val groupName: String,
    val callerName: String,
    val isVideo: Boolean
)
