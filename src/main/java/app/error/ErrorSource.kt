package app.error

/**
 * Where an error comes from. Network and WebSocket errors are not shown as messages.
 */
enum class ErrorSource {
    NETWORK,
    WEBSOCKET,
    AUTH
}
