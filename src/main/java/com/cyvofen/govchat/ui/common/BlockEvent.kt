/*
 * Sends contact block and unblock changes to all collectors of events; emit uses tryEmit with one
 * extra buffer slot, so an event is dropped instead of suspending when that slot is full.
 */
package com.cyvofen.govchat.ui.common

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object BlockEvent {
    private val _events = MutableSharedFlow<BlockChanged>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    data class BlockChanged(val contactId: String, val isBlocked: Boolean)

    fun emit(contactId: String, isBlocked: Boolean) {
        _events.tryEmit(BlockChanged(contactId, isBlocked))
    }
}
