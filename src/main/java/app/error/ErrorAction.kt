package app.error

/**
 * What the user is offered for an error: nothing, a retry, or signing in again.
 */
enum class ErrorAction {
    NONE,
    RETRY,
    LOGIN
}
