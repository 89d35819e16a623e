package app.home

/** A file attached to a stored message, as HomeViewModel.files lists them. */
data class FileModel(
    val messageId: String,
    val contactId: String,
    val filename: String,
    val mimeType: String?,
    val size: Long,
    val timestamp: Long
)
