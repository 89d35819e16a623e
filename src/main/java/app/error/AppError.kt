package app.error

/**
 * severity and action default to the values carried by code; timestamp defaults to construction
 * time.
 */
data class AppError(
    val code: ErrorLevel,
    override val message: String? = null,
    val details: String? = null,
    val cause: Throwable? = null,
    val severity: DispatchMode = code.severity,
    override val action: ErrorAction = code.action,
    // Qui salviamo dati extra
    val context: Map<String, Any?> = emptyMap(),
    val timestamp: Long = System.currentTimeMillis()
) : ErrorNotice {
    /** ErrorScreens' error dialog shows an error as a notice of its code. */
    override val kind: ErrorNotice.Kind
        get() = code
}
