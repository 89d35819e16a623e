package app.error

/**
 * Error codes reported through ErrorReporter. Each code carries where it comes from, how severe
 * it is by default and what the user can do about it; an AppError may override the last two.
 */
enum class ErrorCode(
    val source: ErrorSource,
    val severity: ErrorSeverity,
    val action: ErrorAction
) {
    /** 401 not recovered by the token refresh: the user must sign in again. */
    SESSION_EXPIRED(ErrorSource.AUTH, ErrorSeverity.BLOCKING, ErrorAction.LOGIN),

    /** 403 on an /v1/auth/ endpoint. */
    FORBIDDEN(ErrorSource.AUTH, ErrorSeverity.BLOCKING, ErrorAction.LOGIN),

    /** HTTP 500, 502 or 503 from the server. */
    SERVER_ERROR(ErrorSource.NETWORK, ErrorSeverity.WARNING, ErrorAction.RETRY),

    /** The server closed the WebSocket; the app reconnects on its own. */
    WEBSOCKET_CLOSED(ErrorSource.WEBSOCKET, ErrorSeverity.INFO, ErrorAction.NONE),

    /** The WebSocket failed; the app reconnects on its own. */
    WEBSOCKET_ERROR(ErrorSource.WEBSOCKET, ErrorSeverity.WARNING, ErrorAction.NONE);

    /**
     * String resource shown (MultiFlowCollector's error snackbar) when an AppError of this code has
     * no message of its own. Only INFO/WARNING errors from sources other than NETWORK and WEBSOCKET
     * read it; the only such codes (AUTH) are BLOCKING and no AppError in the code overrides that.
     * Nothing in the code names a text for any code, so none is written.
     */
    val messageRes: Int
        get() = throw IllegalStateException("ErrorCode.$name: no message resource written")
}

/** AppError and ErrorReporter name the error code type ErrorLevel. */
typealias ErrorLevel = ErrorCode
