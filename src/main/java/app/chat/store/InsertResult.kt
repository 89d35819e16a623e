package app.chat.store

/**
 * Outcome of MessageDao.insertMessage: the row was written, a row with that message id already
 * existed, or the insert failed (no open database or an error).
 */
enum class InsertResult {
    SUCCESS,
    DUPLICATE,
    ERROR
}
