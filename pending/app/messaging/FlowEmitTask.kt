package app.messaging

class FlowEmitTask(
    val mode: Int,
    val payload: Map<String, Any?>
) {
    /**
     * Passes the payload map as it stands to MessageSender.incomingEvents.
     */
    suspend fun run() {
        MessageSender.incomingEvents.emit(payload)
    }
}
