package storage

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Group removals found by the group sync (SuspendingTask variant 2): the id of each local group the
 * server no longer lists, after its members and keys were cleared. No screen collects it yet.
 */
object GroupEvents {
    private val removed = MutableSharedFlow<String>(extraBufferCapacity = 16)
    val removedGroups: SharedFlow<String> = removed.asSharedFlow()

    @JvmStatic
    fun notifyGroupRemoved(groupId: String) {
        removed.tryEmit(groupId)
    }
}
