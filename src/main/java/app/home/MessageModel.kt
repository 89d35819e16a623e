package app.home

/** One conversation of the home list: a row of the conversations table. */
data class MessageModel(
    val contactId: String,
    val lastMessage: String?,
    val timestamp: Long
)
