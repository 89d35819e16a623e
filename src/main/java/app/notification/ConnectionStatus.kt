package app.notification

/**
 * Internet reachability as tracked by NetworkMonitor: UNKNOWN until the first callback, then
 * CONNECTED or DISCONNECTED; CONNECTING is read by collectors as an in-between state.
 */
enum class ConnectionStatus {
    UNKNOWN,
    CONNECTING,
    CONNECTED,
    DISCONNECTED
}
