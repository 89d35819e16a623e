package app.error

/**
 * severity and action default to the values carried by code; timestamp defaults to construction
 * time.
 */
data class AppError(
    val code: ErrorLevel,
    val message: String? = null,
    val details: String? = null,
    val cause: Throwable? = null,
    val severity: DispatchMode = code.severity,
    val action: ErrorAction = code.action,
    // Qui salviamo dati extra
    val context: Map<String, Any?> = emptyMap(),
    val timestamp: Long = System.currentTimeMillis()
)
