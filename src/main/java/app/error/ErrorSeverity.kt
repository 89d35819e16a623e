package app.error

/**
 * How serious an error is: INFO and WARNING are shown as a message, BLOCKING stops the current
 * flow (the user has to act).
 */
enum class ErrorSeverity {
    INFO,
    WARNING,
    BLOCKING
}

/** AppError names the severity type DispatchMode. */
typealias DispatchMode = ErrorSeverity
