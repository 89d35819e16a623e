package app.error

/**
 * Status of the local database, as the error layer switches over it.
 */
enum class DatabaseStatus {
    OK,
    LOCKED,
    MISSING,
    CORRUPTED,
    DATABASE_CORRECTED
}
