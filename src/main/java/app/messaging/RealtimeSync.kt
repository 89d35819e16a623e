package app.messaging

import kotlinx.coroutines.coroutineScope

/** Catch-up run by [app.notification.NetworkMonitor] when Internet connectivity comes back. */
object RealtimeSync {
    /**
     * Reconnects the WebSocket if it is still down once the network is up (RealtimeSyncBlock
     * kind 11) and, with [triggerAi], asks the screens to reload (kind 10, AppEvents.refreshRequests).
     */
    suspend fun syncAll(triggerAi: Boolean) = coroutineScope {
        RealtimeSyncBlock(11).invoke(this)
        if (triggerAi) RealtimeSyncBlock(10).invoke(this)
    }
}
