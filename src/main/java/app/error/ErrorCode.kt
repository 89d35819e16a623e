package app.error

import com.cyvofen.govchat.R

/**
 * Error codes reported through ErrorReporter. Each code carries where it comes from, how severe
 * it is by default and what the user can do about it; an AppError may override the last two.
 */
enum class ErrorCode(
    val source: ErrorSource,
    val severity: ErrorSeverity,
    val action: ErrorAction
) : ErrorNotice.Kind {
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
     * String resource shown (MultiFlowCollector's error snackbar, ErrorScreens' error dialog) when an
     * AppError of this code has no message of its own.
     */
    override val messageRes: Int
        get() = when (this) {
            SESSION_EXPIRED -> R.string.error_session_expired
            FORBIDDEN -> R.string.error_forbidden
            SERVER_ERROR -> R.string.error_server
            WEBSOCKET_CLOSED -> R.string.error_websocket_closed
            WEBSOCKET_ERROR -> R.string.error_websocket
        }

    /** The error dialog picks its icon and colours by where the error comes from. */
    override val category: Enum<*>
        get() = source
}

/** AppError and ErrorReporter name the error code type ErrorLevel. */
typealias ErrorLevel = ErrorCode
