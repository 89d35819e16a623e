package app.calls

/**
 * A group call waiting to be routed once the database is open: [incoming] opens
 * incoming_group_call/..., otherwise the call service starts and group_call/... opens.
 */
data class PendingGroupCall(
    val groupId: String,
    val groupName: String,
    val video: Boolean,
    val incoming: Boolean
)
