/*
 * Holds the outcome of a deletion, which defaults to failure with no server file ids.
 */
package app.chat.store

data class DeleteResult(
    val success: Boolean = false,
    val serverFileIds: List<String> = emptyList()
)
