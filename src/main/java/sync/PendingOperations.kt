package sync

/**
 * Operations kept while the WebSocket was down, replayed once it is open again (RealtimeSyncBlock
 * kind 6, before the pending ACKs and ICE candidates, which WebSocketManager2 and CallSignaling
 * keep themselves). Nothing in the app queues an operation here, so there is nothing to replay.
 */
object PendingOperations {
    @JvmStatic
    fun replay() {
    }
}
