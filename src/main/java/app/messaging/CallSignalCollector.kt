package app.messaging

/**
 * The collector of the WebSocket's connection states (ServiceCallContinuation resumes it). What it
 * did with a state is not known to this build, so, like SignalCollectors.connectionCollector, it
 * refuses the first state.
 */
class CallSignalCollector {
    suspend fun onConnectionState(state: Any?) {
        throw UnsupportedOperationException("connection state $state is not handled yet")
    }
}
