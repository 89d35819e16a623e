package app.security2

/**
 * Session state held by [SessionManager]: LOGGED_OUT until a user id is known, PENDING_UNLOCK while
 * the database stays closed, FULLY_AUTHENTICATED once the crypto engine is initialised.
 */
enum class AuthState2 {
    LOGGED_OUT,
    PENDING_UNLOCK,
    FULLY_AUTHENTICATED
}
