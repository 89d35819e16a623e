package zi

/**
 * One row of the conversations table as ConversationDao.getConversationSummary reads it: the
 * contact (or group) id, the preview text and its timestamp.
 */
data class ConversationSummary(
    val contactId: String,
    val lastMessage: String?,
    val timestamp: Long
)
