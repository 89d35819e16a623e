package app.settings

/**
 * A conversation's own TTL override. A null enabled or durationMs follows the global setting.
 * Fields are plain so Java readers use them directly.
 */
data class ConversationTtl(
    @JvmField val conversationId: String,
    @JvmField val enabled: Boolean?,
    @JvmField val durationMs: Long?,
    @JvmField val updatedAt: Long
)
