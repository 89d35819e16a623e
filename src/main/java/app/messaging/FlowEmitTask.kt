package app.messaging

class FlowEmitTask(
    val mode: Int,
    val payload: Map<String, Any?>
) {
    /**
     * Passes the payload map as it stands to WebSocketManager2.incomingEvents.
     */
    suspend fun run() {
        WebSocketManager2.incomingEvents.emit(payload)
    }
}
